/*
 * Leaves the coupon detail screen. It opens the loyalty card, passing the reward id under
 * EXTRA_COUPON_ID, and then presses back.
 */
package hu.jalbenex.core.ui.coupondetail

import android.os.Bundle
import hu.jalbenex.core.controller.main.MainActivity

class NavigateBackFromCouponAction(private val fragment: CouponDetailFragment) : () -> Unit {

    override fun invoke() {
        val couponId = fragment.navArgsLazy.value.rewardId

        (fragment.requireActivity() as MainActivity).also { mainActivity ->
            mainActivity.openLoyaltyCard(args = Bundle().apply { putString("EXTRA_COUPON_ID", couponId) })
        }
        // If hostActivity is null, the back press is skipped even though the loyalty card has
        // already opened.
        fragment.hostActivity?.onBackPressedDispatcher?.onBackPressed()
    }
}
