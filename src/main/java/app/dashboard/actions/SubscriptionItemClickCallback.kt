/*
 * Handles a tap on a subscription item: it logs the item's offer tap event for the home screen
 * with its position, then navigates to subscription onboarding while the first-display preference
 * is set, or to the subscription detail otherwise.
 */
package app.dashboard.actions

import androidx.navigation.fragment.NavHostFragment
import app.ext.navigateSafe
import hu.jalbenex.core.domain.model.subscription.SubscriptionItem
import hu.jalbenex.core.ui.dashboard.DashboardFragment
import hu.jalbenex.core.util.analytics.event.BaseOfferEvent

class SubscriptionItemClickCallback(
    private val receiver: DashboardFragment
) : (SubscriptionItem, Int) -> Unit {
    override fun invoke(item: SubscriptionItem, position: Int) {
        receiver.analyticsManager.logEvent(item.getOfferTapEvent(BaseOfferEvent.Location.home_screen, position))
        // The flag is only read here and never cleared.
        if (receiver.appPreferences.isSubscriptionOnboardingFirstDisplay) {
            NavHostFragment.findNavController(receiver).navigateSafe(
                ActionDashboardToSubscriptionOnboarding(item)
            )
        } else {
            NavHostFragment.findNavController(receiver).navigateSafe(
                ActionDashboardToSubscriptionDetail(item)
            )
        }
    }
}
