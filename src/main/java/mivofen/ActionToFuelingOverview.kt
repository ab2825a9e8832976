/*
 * Navigation action that hands a PaymentBundle to the fueling overview destination. Each read of
 * arguments builds a new Bundle keyed "paymentBundle", using putParcelable when PaymentBundle is
 * Parcelable and putSerializable otherwise. equals and hashCode compare only the bundle.
 */
package mivofen

import android.os.Bundle
import androidx.navigation.NavDirections
import android.os.Parcelable
import hu.jalbenex.core.domain.model.pap.PaymentBundle
import java.io.Serializable

class ActionToFuelingOverview(public val paymentBundle: PaymentBundle) : NavDirections {

  public override val arguments: Bundle get() {
    val result: Bundle = Bundle()
    // Decided from the PaymentBundle class, not the instance. A class that is neither Parcelable
    // nor Serializable makes every read of arguments throw.
    if (Parcelable::class.java.isAssignableFrom(PaymentBundle::class.java)) {
      result.putParcelable("paymentBundle", paymentBundle as Parcelable)
    } else {
      if (!Serializable::class.java.isAssignableFrom(PaymentBundle::class.java)) {
        throw UnsupportedOperationException(PaymentBundle::class.java.getName()
            .plus(" must implement Parcelable or Serializable or must be an Enum."))
      }

      result.putSerializable("paymentBundle", paymentBundle as Serializable)
    }

    return result
  }

  /**
   * Fixed action id that NavController resolves against the current destination.
   */
  public override val actionId: Int get() = 2131362056

  public override fun equals(other: Any?): Boolean {
    val result: Boolean
    if (this === other) {
      result = true
    } else if (other !is ActionToFuelingOverview) {
      result = false
    } else if (!(paymentBundle == other.paymentBundle)) {
      result = false
    } else {
      result = true
    }

    return result
  }

  public override fun hashCode(): Int = paymentBundle.hashCode()

  public override fun toString(): String = "ActionMivoFenToFuelingOverview(paymentBundle=${paymentBundle})"
}
