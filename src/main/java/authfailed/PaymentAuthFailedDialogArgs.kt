/*
 * Rebuilds the payment authorization failed dialog's argument from a Bundle. It sets the class
 * loader, checks that PaymentAuthFailedData is Parcelable or Serializable, then reads "data" and
 * wraps it, throwing when the key is missing or holds null.
 */
package authfailed

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import hu.jalbenex.core.ui.pap.mivofen.paymentauthfailed.PaymentAuthFailedData
import java.io.Serializable

data class PaymentAuthFailedDialogArgs(val data: PaymentAuthFailedData) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PaymentAuthFailedDialogArgs {
            bundle.setClassLoader(PaymentAuthFailedDialogArgs::class.java.classLoader)
            // The check is made on the class, not on the value, so its outcome is the same
            // whatever the bundle holds.
            if (!Parcelable::class.java.isAssignableFrom(PaymentAuthFailedData::class.java) &&
                !Serializable::class.java.isAssignableFrom(PaymentAuthFailedData::class.java)
            ) {
                throw UnsupportedOperationException(PaymentAuthFailedData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // A value of another type fails this cast with ClassCastException rather than with the
            // message below.
            val data = (bundle.get("data")) as PaymentAuthFailedData?
                ?: throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
            return PaymentAuthFailedDialogArgs(data)
        }
    }
}
