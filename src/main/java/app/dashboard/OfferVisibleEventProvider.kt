/*
 * Supplies the coupon's visible-offer event for the home screen at its position. The result may be
 * null.
 */
package app.dashboard

import hu.jalbenex.core.domain.model.CouponItem
import hu.jalbenex.core.util.analytics.event.BaseOfferEvent

class OfferVisibleEventProvider(
    private val coupon: CouponItem,
    private val position: Int,
): () -> BaseOfferEvent? {
    override fun invoke(): BaseOfferEvent? = coupon.getOfferVisibleEvent(BaseOfferEvent.Location.home_screen, position)
}
