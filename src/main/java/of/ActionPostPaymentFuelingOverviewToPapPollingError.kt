/*
 * Describes the navigation action from the post-payment fueling overview to the polling error
 * screen. Its one argument, screenConfig, is packed into a Bundle under its own name each time
 * arguments is read.
 */
package of

import hu.jalbenex.core.R
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import hu.jalbenex.core.ui.pap.error.PapPollingErrorScreenConfig
import java.io.Serializable

/**
 * With this default, the action can be built with no arguments and then opens the error screen in
 * its PostPayment configuration.
 */
data class ActionPostPaymentFuelingOverviewToPapPollingError(
  val screenConfig: PapPollingErrorScreenConfig = PapPollingErrorScreenConfig.PostPayment
) : NavDirections {
  override val actionId: Int get() =
      R.id.action_postPaymentFuelingOverviewFragment_to_papPollingError

  override val arguments: Bundle get() {
    val result = Bundle()
    // The check uses the declared class, not the runtime value, so the same branch is taken on
    // every call.
    if (Parcelable::class.java.isAssignableFrom(PapPollingErrorScreenConfig::class.java)) {
      result.putParcelable("screenConfig", this.screenConfig as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(PapPollingErrorScreenConfig::class.java)) {
      result.putSerializable("screenConfig", this.screenConfig as Serializable)
    } else {
      throw UnsupportedOperationException(PapPollingErrorScreenConfig::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }
}
