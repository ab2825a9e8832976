/*
 * Logs a tap-offer analytics event for the tapped coupon, with the rewards location and the
 * adapter index as position, then opens that coupon's reward details with glow off and the tapped
 * view as anchor.
 */
package dialog

import android.view.View
import hu.jalbenex.core.domain.model.CouponItem
import hu.jalbenex.core.ui.advertisement.PersonalOffersDialogFragment
import hu.jalbenex.core.util.analytics.event.BaseOfferEvent
import hu.jalbenex.core.util.analytics.event.TapOfferEvent

class CouponClickHandler(val fragment: PersonalOffersDialogFragment) : (CouponItem, View, Int) -> Unit {
    override fun invoke(couponItem: CouponItem, view: View, index: Int) {
        val tracker = fragment.tracker
        val offerType = couponItem.getOfferTypeForAnalytics()
        val code = couponItem.code
        // isCodeIncluded is true only when the code is non-null and non-empty.
        val event = TapOfferEvent(
            offerType = offerType,
            offerName = couponItem.title,
            offerId = couponItem.id,
            offerLocation = BaseOfferEvent.Location.rewards,
            offerPosition = index,
            isCodeIncluded = !(code == null || code.length == 0)
        )
        tracker.logEvent(event)
        fragment.openRewardDetails(couponItem.id, false, view)
    }
}
