/*
 * Handles a tap on a dashboard challenge item: it logs a challenge tap event with the item's
 * title, id and position, then picks a destination from the item's view type and navigates there
 * through the fragment's navigation controller.
 */
package app.dashboard.actions

import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment
import app.ext.navigateSafe
import hu.jalbenex.core.data.network.model.loyalty.campaigns.CampaignViewType
import hu.jalbenex.core.domain.model.ChallengeItem
import hu.jalbenex.core.ui.dashboard.DashboardFragment
import hu.jalbenex.core.util.analytics.event.BaseOfferEvent
import hu.jalbenex.core.util.analytics.event.TapOfferEvent

class ChallengeClickCallback(
    private val receiver: DashboardFragment
) : (ChallengeItem, Int) -> Unit {
    override fun invoke(item: ChallengeItem, position: Int) {
        var navRequest: NavDirections? = null
        receiver.analyticsManager.logEvent(
            TapOfferEvent(
                BaseOfferEvent.OfferType.challenge,
                item.title,
                item.id,
                BaseOfferEvent.Location.home_screen,
                position,
                false
            )
        )
        // Only the simple challenge and punchcard view types lead anywhere; any other type leaves
        // navRequest null, so the tap is logged but nothing navigates.
        when (item.viewType) {
            CampaignViewType.Simple_challange_view -> {
                navRequest = ChallengeDetailsNavAction(item.id)
            }

            CampaignViewType.Punchcard_view -> {
                navRequest = ActionDashboardToPunchcard(item.id)
            }
        }
        navRequest?.let {
            NavHostFragment.findNavController(receiver).navigateSafe(it)
        }
    }
}
