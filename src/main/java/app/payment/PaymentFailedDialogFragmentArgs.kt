/*
 * Holds the single navigation argument for the payment-failed dialog and rebuilds it from a
 * Bundle. fromBundle first checks the key with BundleUtils. It then confirms that the config class
 * is Parcelable or Serializable, and finally reads and casts the stored value. It throws on a
 * missing key, a null value or an unsupported class.
 */
package app.payment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import dialog.BundleUtils
import hu.jalbenex.core.ui.pap.dialog.PaymentFailedDialogScreenConfig
import java.io.Serializable

data class PaymentFailedDialogFragmentArgs(
    val screenConfig: PaymentFailedDialogScreenConfig
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PaymentFailedDialogFragmentArgs {
            return PaymentFailedDialogFragmentArgs(
                when {
                    // When BundleUtils reports the key absent, the missing-argument error below is
                    // thrown; when it reports the key present, a stored null still fails at the
                    // elvis check.
                    BundleUtils.containsBundleKey(
                        bundle,
                        "bundle",
                        PaymentFailedDialogFragmentArgs::class.java,
                        "screenConfig"
                    ) -> when {
                        // The check is on the class, not on the stored value, so it has the same
                        // outcome on every call.
                        Parcelable::class.java.isAssignableFrom(PaymentFailedDialogScreenConfig::class.java)
                                || Serializable::class.java.isAssignableFrom(PaymentFailedDialogScreenConfig::class.java) -> {
                            // The nullable cast lets a stored null reach the elvis throw, while a
                            // value of another type fails the cast with ClassCastException.
                            bundle.get("screenConfig") as PaymentFailedDialogScreenConfig?
                                ?: throw IllegalArgumentException("Argument \"screenConfig\" is marked as non-null but was passed a null value.")
                        }
                        else -> throw UnsupportedOperationException(
                            PaymentFailedDialogScreenConfig::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                        )
                    }
                    else -> throw IllegalArgumentException("Required argument \"screenConfig\" is missing and does not have an android:defaultValue")
                }
            )
        }
    }
}
