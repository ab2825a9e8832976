/*
 * Handles a tap on a home-screen coupon. It logs a tap-offer event with the coupon's analytics
 * type, title, id and list position, plus whether it has a non-empty code, and then passes the
 * coupon and position on to the click callback.
 */
package app.dashboard

import app.analytics2.HitBoxTracker
import hu.jalbenex.core.domain.model.CouponItem
import hu.jalbenex.core.util.analytics.event.BaseOfferEvent
import hu.jalbenex.core.util.analytics.event.TapOfferEvent

class OfferClickAction(
    private val tracker: HitBoxTracker,
    private val coupon: CouponItem,
    private val position: Int,
    private val onClick: (coupon: CouponItem, position: Int) -> Unit,
) : () -> Unit {

    override fun invoke() {
        val event = TapOfferEvent(
            coupon.getOfferTypeForAnalytics(),
            coupon.title,
            coupon.id,
            BaseOfferEvent.Location.home_screen,
            position,
            !coupon.code.isNullOrEmpty(),
        )
        tracker.logEvent(event)
        onClick.invoke(coupon, position)
    }
}
