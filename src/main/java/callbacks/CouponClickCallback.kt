package callbacks

import android.content.Intent
import hu.jalbenex.core.controller.loyaltycard.LoyaltyCardActivity
import hu.jalbenex.core.domain.model.CouponItem

/** A tap on a coupon of the loyalty card: the card closes and the main screen opens that coupon's details. */
class CouponClickCallback(private val activity: LoyaltyCardActivity) : (CouponItem) -> Unit {

    override fun invoke(coupon: CouponItem) {
        activity.setResult(5001, Intent().putExtra("LOYALTY_CLICKED_COUPON_ID_KEY", coupon.id))
        activity.finish()
    }
}
