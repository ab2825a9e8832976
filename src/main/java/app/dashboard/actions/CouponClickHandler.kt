/*
 * Logs the tap event before navigating. The event is tagged with the home screen location, the
 * list position supplied by the caller and whether the coupon carries a code.
 */
package app.dashboard.actions

import androidx.navigation.fragment.findNavController
import hu.jalbenex.core.domain.model.CouponItem
import hu.jalbenex.core.ui.dashboard.DashboardFragment
import hu.jalbenex.core.util.analytics.event.BaseOfferEvent
import hu.jalbenex.core.util.analytics.event.TapOfferEvent
import app.ext.navigateSafe

// Logs the offer click and opens the coupon details.
class CouponClickHandler(
    private val fragment: DashboardFragment,
) : (CouponItem, Int) -> Unit {

    override fun invoke(coupon: CouponItem, position: Int) {
        val offerType = coupon.getOfferTypeForAnalytics()
        val title = coupon.title
        val id = coupon.id
        // True only for a non-null, non-empty code, so an empty string counts as no code.
        val hasCode = !coupon.code.isNullOrEmpty()
        fragment.getAnalyticsManager().logEvent(
            TapOfferEvent(
                offerType,
                title,
                id,
                BaseOfferEvent.Location.home_screen,
                position,
                hasCode,
            ),
        )
        // Only the coupon id goes to the detail screen, not the whole item.
        fragment.findNavController().navigateSafe(ActionDashboardToCouponDetail(coupon.id, false))
    }
}
