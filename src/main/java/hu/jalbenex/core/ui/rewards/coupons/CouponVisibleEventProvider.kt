/*
 * Returns the coupon's offer-visible event for the rewards location and the stored position,
 * calling getOfferVisibleEvent again on every invocation.
 */
package hu.jalbenex.core.ui.rewards.coupons

import hu.jalbenex.core.domain.model.CouponItem
import hu.jalbenex.core.util.analytics.event.BaseOfferEvent

class CouponVisibleEventProvider(
    private val coupon: CouponItem,
    private val position: Int
) : () -> BaseOfferEvent {
    override fun invoke(): BaseOfferEvent {
        return coupon.getOfferVisibleEvent(BaseOfferEvent.Location.rewards, position)
    }
}
