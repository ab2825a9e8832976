/*
 * Callback for a string event that asks the fragment's RewardsViewModel to refresh rewards,
 * passing true with forceRefresh false.
 */
package app.ui.rewards

import hu.jalbenex.core.ui.rewards.RewardsViewModel
import hu.jalbenex.core.ui.rewards.coupons.RewardsCouponsFragment

class CouponClickHandler(
    private val fragment: RewardsCouponsFragment
) : (String) -> Unit {

    override fun invoke(it: String) {
        val viewModel = fragment.getViewModel() as RewardsViewModel
        viewModel.refreshRewards(true, forceRefresh = false)
    }
}
