/*
 * Carries the payment type for the reset-PIN dialog and rebuilds it from a Bundle. fromBundle
 * checks the key, then the class, then casts the stored value. It throws IllegalArgumentException
 * on a missing key or a null value, and UnsupportedOperationException on a class that fails the
 * check.
 */
package app.payment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import dialog.BundleUtils
import hu.jalbenex.core.ui.pap.setupflow.util.TypeOfPayment
import java.io.Serializable

data class ResetYourPinDialogFragmentArgs(
    val typeOfPayment: TypeOfPayment
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ResetYourPinDialogFragmentArgs {
            return ResetYourPinDialogFragmentArgs(
                when {
                    // An absent key goes straight to the missing-argument error; a present key
                    // moves on to the class check.
                    BundleUtils.containsBundleKey(
                        bundle,
                        "bundle",
                        ResetYourPinDialogFragmentArgs::class.java,
                        "typeOfPayment"
                    ) -> when {
                        // TypeOfPayment is tested as a class, so this branch never depends on the
                        // value stored in the bundle.
                        Parcelable::class.java.isAssignableFrom(TypeOfPayment::class.java)
                                || Serializable::class.java.isAssignableFrom(TypeOfPayment::class.java) -> {
                            // A stored null passes the nullable cast and is rejected by the elvis,
                            // because the constructor needs a non-null TypeOfPayment.
                            bundle.get("typeOfPayment") as TypeOfPayment?
                                ?: throw IllegalArgumentException("Argument \"typeOfPayment\" is marked as non-null but was passed a null value.")
                        }
                        else -> throw UnsupportedOperationException(
                            TypeOfPayment::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                        )
                    }
                    else -> throw IllegalArgumentException("Required argument \"typeOfPayment\" is missing and does not have an android:defaultValue")
                }
            )
        }
    }
}
