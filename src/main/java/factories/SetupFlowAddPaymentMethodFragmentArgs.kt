/*
 * Reads the add payment method data from a navigation Bundle under the key addPaymentMethodData.
 * Unlike the other args classes here, it has no toBundle.
 */
package factories

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import hu.jalbenex.core.domain.model.pap.SetupFlowAddPaymentMethodData
import java.io.Serializable

data class SetupFlowAddPaymentMethodFragmentArgs(val data: SetupFlowAddPaymentMethodData) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SetupFlowAddPaymentMethodFragmentArgs {
            bundle.setClassLoader(SetupFlowAddPaymentMethodFragmentArgs::class.java.classLoader)
            // A run-time check that the data type can be stored in a Bundle at all, done before
            // any read.
            if (!Parcelable::class.java.isAssignableFrom(SetupFlowAddPaymentMethodData::class.java) &&
                !Serializable::class.java.isAssignableFrom(SetupFlowAddPaymentMethodData::class.java)
            ) {
                throw UnsupportedOperationException(SetupFlowAddPaymentMethodData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // A missing key yields null and throws IllegalArgumentException; a value of another
            // type makes the cast throw ClassCastException.
            val data = (bundle.get("addPaymentMethodData")) as SetupFlowAddPaymentMethodData?
                ?: throw IllegalArgumentException("Required argument \"addPaymentMethodData\" is missing and does not have an android:defaultValue")
            return SetupFlowAddPaymentMethodFragmentArgs(data)
        }
    }
}
