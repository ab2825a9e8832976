package dialog

import android.view.View
import hu.jalbenex.core.domain.model.CouponItem
import hu.jalbenex.core.ui.advertisement.PersonalOffersDialogFragment
import hu.jalbenex.core.util.analytics.event.BaseOfferEvent
import hu.jalbenex.core.util.analytics.event.TapOfferEvent

class CouponClickHandler(val fragment: PersonalOffersDialogFragment) : (CouponItem, View, Int) -> Unit {
    override fun invoke(couponItem: CouponItem, view: View, index: Int) {
        val tracker = fragment.analyticsManager
        val offerType = couponItem.getOfferTypeForAnalytics()
        val code = couponItem.code
        val event = TapOfferEvent(
            offerType = offerType,
            name = couponItem.title,
            id = couponItem.id,
            location = BaseOfferEvent.Location.rewards,
            carouselPosition = index,
            isCodeIncluded = !(code == null || code.length == 0)
        )
        tracker.logEvent(event)
        fragment.lifecycleObserver(couponItem.id, false, view)
    }
}
