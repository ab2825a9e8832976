package app.dashboard

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.analytics2.HitBoxTracker
import app.coupon.ui3.CouponCard
import hitbox.HitBoxVisibilityTracker
import hu.jalbenex.core.domain.model.CouponItem

// One offer of the dashboard's coupon row: the coupon card, its visibility logged while it is shown and its tap
// logged before [onCouponClick] opens it.
@Composable
internal fun CouponsSectionItem(
    items: List<CouponItem>,
    index: Int,
    analyticsScope: HitBoxVisibilityTracker,
    tracker: HitBoxTracker,
    onCouponClick: (CouponItem, Int) -> Unit,
) {
    val item = items[index]
    val visibleEvent = remember(item, index) { OfferVisibleEventProvider(item, index) }
    val onPress = remember(tracker, item, index, onCouponClick) { OfferClickAction(tracker, item, index, onCouponClick) }
    val modifier = visibleEvent()?.let { event -> with(analyticsScope) { Modifier.trackVisibility { event } } } ?: Modifier
    CouponCard(item, onPress, modifier)
}
