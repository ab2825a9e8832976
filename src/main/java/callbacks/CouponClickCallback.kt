package callbacks

import app.adapter.DelegatesAdapter
import hu.jalbenex.core.controller.loyaltycard.LoyaltyCardActivity
import hu.jalbenex.core.domain.model.CouponItem

/** A tap on a coupon of the loyalty card brings that coupon's card into the middle of the carousel. */
class CouponClickCallback(private val activity: LoyaltyCardActivity) : (CouponItem) -> Unit {

    override fun invoke(coupon: CouponItem) {
        val recyclerView = activity.vb.couponsRecyclerView
        val position = (recyclerView.adapter as? DelegatesAdapter<*>)?.items?.indexOf(coupon) ?: -1
        if (position >= 0) {
            recyclerView.smoothScrollToPosition(position)
        }
    }
}
