/*
 * Wraps an AgencyGame into a navigation request for the dashboard-to-agency-consent action; a
 * navigation controller reads actionId and the Bundle built by arguments.
 */
package app.dashboard.actions

import hu.jalbenex.core.R
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import hu.jalbenex.core.data.network.model.loyalty.campaigns.AgencyGame
import java.io.Serializable

data class AgencyConsentNavAction(
  val agencyGame: AgencyGame
) : NavDirections {
  override val actionId: Int = R.id.actionDashboardToAgencyConsent

  /**
   * A new Bundle is built on every read, with the game stored under the key agencyGame.
   */
  override val arguments: Bundle
    get() {
      val result = Bundle()
      // Parcelable is tried first, so a type that implements both is stored as Parcelable; if it
      // implements neither, every read of arguments throws.
      if (Parcelable::class.java.isAssignableFrom(AgencyGame::class.java)) {
        result.putParcelable("agencyGame", this.agencyGame as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(AgencyGame::class.java)) {
        result.putSerializable("agencyGame", this.agencyGame as Serializable)
      } else {
        throw UnsupportedOperationException(AgencyGame::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

  override fun toString(): String = "ActionDashboardToAgencyConsent(agencyGame=$agencyGame)"
}
