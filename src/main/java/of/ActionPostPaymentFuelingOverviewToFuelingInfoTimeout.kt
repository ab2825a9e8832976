/*
 * Describes the navigation action from the post-payment fueling overview to the fueling info
 * timeout screen, carrying one required FuelingInfoTimeOutData value. Navigation reads actionId to
 * choose the route and reads arguments to get the Bundle that the target screen receives.
 */
package of

import hu.jalbenex.core.R
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import hu.jalbenex.core.ui.pap.fuelinginfo.timeout.FuelingInfoTimeOutData
import java.io.Serializable

data class ActionPostPaymentFuelingOverviewToFuelingInfoTimeout(
  val `data`: FuelingInfoTimeOutData
) : NavDirections {
  override val actionId: Int get() = R.id.action_postPaymentFuelingOverviewFragment_to_fuelingInfoTimeout

  override val arguments: Bundle get() {
    val result = Bundle()
    // Parcelable is tested before Serializable, so a type that implements both is stored as a
    // Parcelable under the key "data".
    if (Parcelable::class.java.isAssignableFrom(FuelingInfoTimeOutData::class.java)) {
      result.putParcelable("data", this.data as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(FuelingInfoTimeOutData::class.java)) {
      result.putSerializable("data", this.data as Serializable)
    } else {
      throw UnsupportedOperationException(FuelingInfoTimeOutData::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }
}
