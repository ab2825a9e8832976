/*
 * Rebuilds the destination's arguments from a Bundle and requires a non-null PaymentBundle under
 * "paymentBundle". fromBundle throws IllegalArgumentException for a missing key or a null value.
 * It throws UnsupportedOperationException when PaymentBundle is neither Parcelable nor
 * Serializable. Two instances are equal exactly when their payment bundles are equal.
 */
package mivofen

import android.os.Bundle
import androidx.navigation.NavArgs
import android.os.Parcelable
import dialog.BundleUtils
import hu.jalbenex.core.domain.model.pap.PaymentBundle
import java.io.Serializable

class MivoFenFragmentArgs(public val paymentBundle: PaymentBundle) : NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): MivoFenFragmentArgs {
      // Presence is checked first, so a missing key fails before any read.
      if (!BundleUtils.containsBundleKey(bundle, "bundle", MivoFenFragmentArgs::class.java,
              "paymentBundle")) {
        throw IllegalArgumentException("Required argument \"paymentBundle\" is missing and does not have an android:defaultValue")
      }
      if (!Parcelable::class.java.isAssignableFrom(PaymentBundle::class.java)
          && !Serializable::class.java.isAssignableFrom(PaymentBundle::class.java)) {
        throw UnsupportedOperationException(PaymentBundle::class.java.getName()
            .plus(" must implement Parcelable or Serializable or must be an Enum."))
      }

      // A value of another type makes this cast throw ClassCastException, and a stored null passes
      // the cast and is rejected next.
      val paymentBundle: PaymentBundle? = bundle.get("paymentBundle") as PaymentBundle?
      if (paymentBundle == null) {
        throw IllegalArgumentException("Argument \"paymentBundle\" is marked as non-null but was passed a null value.")
      }
      return MivoFenFragmentArgs(paymentBundle)
    }
  }

  public override fun equals(other: Any?): Boolean {
    val result: Boolean
    if (this === other) {
      result = true
    } else if (other !is MivoFenFragmentArgs) {
      result = false
    } else if (!(paymentBundle == other.paymentBundle)) {
      result = false
    } else {
      result = true
    }

    return result
  }

  public override fun hashCode(): Int = paymentBundle.hashCode()

  public override fun toString(): String = "MivoFenFragmentArgs(paymentBundle=${paymentBundle})"
}
