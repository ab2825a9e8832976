/*
 * Mobility coupons go to OfferCouponItem with the mobility-code callback, and all others go to
 * renderCouponBadge with the tap-to-use callback. Each branch receives only its matching callback.
 */
package app.coupon.ui

import android.content.Context
import androidx.compose.runtime.Composable
import app.coupon.ui2.OfferCouponItem
import app.coupon.ui2.renderCouponBadge
import hu.jalbenex.core.domain.model.CouponItem

@Composable
internal fun CouponOffer(
    offer: CouponItem,
    onTapToUsePress: () -> Unit,
    onUseMobilityCodePress: (CouponItem, Context) -> Unit,
) {
    when {
        offer.isMobilityCoupon ->
            OfferCouponItem(offer, onUseMobilityCodePress)
        else ->
            renderCouponBadge(offer, onTapToUsePress)
    }
}
