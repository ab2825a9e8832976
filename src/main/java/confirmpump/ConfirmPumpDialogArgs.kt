/*
 * Navigation arguments of the confirm pump dialog; fromBundle rebuilds them from the bundle it is
 * given.
 */
package confirmpump

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import hu.jalbenex.core.domain.model.pap.PaymentBundle
import java.io.Serializable

data class ConfirmPumpDialogArgs(val paymentBundle: PaymentBundle) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ConfirmPumpDialogArgs {
            // Lets the bundle unmarshal the PaymentBundle with the app's own classes.
            bundle.setClassLoader(ConfirmPumpDialogArgs::class.java.classLoader)
            // Fails early when PaymentBundle cannot be stored in a bundle at all.
            if (!Parcelable::class.java.isAssignableFrom(PaymentBundle::class.java) &&
                !Serializable::class.java.isAssignableFrom(PaymentBundle::class.java)
            ) {
                throw UnsupportedOperationException(PaymentBundle::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // A missing key and a stored null both end in IllegalArgumentException.
            val paymentBundle = (bundle.get("paymentBundle")) as PaymentBundle?
                ?: throw IllegalArgumentException("Required argument \"paymentBundle\" is missing and does not have an android:defaultValue")
            return ConfirmPumpDialogArgs(paymentBundle)
        }
    }
}
