/*
 * Holds the single required argument of the fueling overview screen and rebuilds it from a
 * navigation Bundle. fromBundle first checks that the key is present, then reads the value and
 * rejects null. As a result, any instance it returns carries a non-null PaymentBundle.
 */
package fueling.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import hu.jalbenex.core.domain.model.pap.PaymentBundle
import java.io.Serializable

data class FuelingOverviewFragmentArgs(
    val paymentBundle: PaymentBundle
) : NavArgs {
    @Suppress("CanBeVal", "LocalVariableName")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FuelingOverviewFragmentArgs {
            // Gives the Bundle this class's loader, so stored Parcelable or Serializable values
            // can be resolved to app classes when the Bundle is unpacked.
            bundle.setClassLoader(FuelingOverviewFragmentArgs::class.java.classLoader)
            val __paymentBundle : PaymentBundle?
            if (bundle.containsKey("paymentBundle")) {
                if (Parcelable::class.java.isAssignableFrom(PaymentBundle::class.java) ||
                        Serializable::class.java.isAssignableFrom(PaymentBundle::class.java)) {
                    // A stored null passes this cast to the nullable type. A value of some other
                    // type throws ClassCastException here.
                    __paymentBundle = bundle.get("paymentBundle") as PaymentBundle?
                } else {
                    throw UnsupportedOperationException(PaymentBundle::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected as well, separately from a
                // missing key.
                if (__paymentBundle == null) {
                    throw IllegalArgumentException("Argument \"paymentBundle\" is marked as non-null but was passed a null value.")
                }
            } else {
                // There is no default value, so a Bundle without the key fails instead of
                // producing an instance.
                throw IllegalArgumentException("Required argument \"paymentBundle\" is missing and does not have an android:defaultValue")            }
            return FuelingOverviewFragmentArgs(__paymentBundle)
        }
    }
}
