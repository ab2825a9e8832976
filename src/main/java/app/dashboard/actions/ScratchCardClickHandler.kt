/*
 * Handles a tap on a scratch card: it logs a TapOfferEvent for the home screen with the card's
 * campaign description and id, then navigates to the scratch card screen.
 */
package app.dashboard.actions

import android.view.View
import androidx.navigation.fragment.NavHostFragment.Companion.findNavController
import app.ext.navigateSafe
import hu.jalbenex.core.data.network.model.loyalty.campaigns.ScratchCard
import hu.jalbenex.core.ui.dashboard.DashboardFragment
import hu.jalbenex.core.util.analytics.event.BaseOfferEvent
import hu.jalbenex.core.util.analytics.event.TapOfferEvent

class ScratchCardClickHandler(
    private val fragment: DashboardFragment,
) : (ScratchCard, View, Int?) -> Unit {
    override fun invoke(scratchCard: ScratchCard, view: View, position: Int?) {
        fragment.analyticsManager.logEvent(
            TapOfferEvent(
                BaseOfferEvent.OfferType.scratch_card,
                scratchCard.campaignDescription,
                scratchCard.campaignId,
                BaseOfferEvent.Location.home_screen,
                0,
                false
            )
        )
        // forceRefresh is passed as false here, overriding the true default of
        // ActionDashboardToScratchcard.
        findNavController(fragment).navigateSafe(
            ActionDashboardToScratchcard(false),
            null
        )
    }
}
