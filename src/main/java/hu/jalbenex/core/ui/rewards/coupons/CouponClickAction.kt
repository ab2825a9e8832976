/*
 * Records a coupon click with its position, then passes the coupon id to the parent fragment if
 * that parent implements TabClickListener; otherwise only the tracking runs.
 */
package hu.jalbenex.core.ui.rewards.coupons

import hu.jalbenex.core.domain.model.CouponItem
import app.rewards.TabClickListener

class CouponClickAction(
    private val fragment: RewardsCouponsFragment,
    private val coupon: CouponItem,
    private val position: Int
) : () -> Unit {
    override fun invoke() {
        RewardsCouponsFragment.trackCouponClick(fragment, coupon, position)
        val parentFragment = fragment.getParentFragment() as? TabClickListener
        parentFragment?.onTabClick(coupon.id, false, null)
    }
}
