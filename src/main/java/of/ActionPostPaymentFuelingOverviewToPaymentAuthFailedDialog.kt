/*
 * Describes the navigation action from the post-payment fueling overview to the
 * payment-authorisation-failed dialog. The required PaymentAuthFailedData is put into a Bundle
 * under "data" whenever arguments is read.
 */
package of

import hu.jalbenex.core.R
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import hu.jalbenex.core.ui.pap.mivofen.paymentauthfailed.PaymentAuthFailedData
import java.io.Serializable

data class ActionPostPaymentFuelingOverviewToPaymentAuthFailedDialog(
  val `data`: PaymentAuthFailedData
) : NavDirections {
  override val actionId: Int get() =
      R.id.action_postPaymentFuelingOverviewFragment_to_paymentAuthFailedDialog

  override val arguments: Bundle get() {
    val result = Bundle()
    if (Parcelable::class.java.isAssignableFrom(PaymentAuthFailedData::class.java)) {
      result.putParcelable("data", this.data as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(PaymentAuthFailedData::class.java)) {
      result.putSerializable("data", this.data as Serializable)
    } else {
      // Reached only when PaymentAuthFailedData implements neither interface, and in that case
      // every read of arguments throws.
      throw UnsupportedOperationException(PaymentAuthFailedData::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }
}
