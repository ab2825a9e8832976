/*
 * Chooses what to render from the current RewardsViewState and keeps the refreshing flag in step
 * with that state. Ready and swipe-refresh states both render LoyaltyContent with the pager's
 * loyalty data, setting refreshing to false and true respectively. Shimmer shows LottieHeader,
 * while plain loading renders nothing. Any other state throws NoWhenBranchMatchedException.
 */
package hu.jalbenex.core.ui.rewards.coupons

import S.k_2
import androidx.compose.runtime.MutableState
import kotlin.NoWhenBranchMatchedException
import app.rewards.LoadingState
import app.rewards.RewardsReadyState
import app.rewards.RewardsViewState
import app.rewards.ShimmerLoading
import app.rewards.SwipeRefreshLoading

class PullToRefreshContent(
    private val fragment: RewardsCouponsFragment,
    private val uiState: MutableState<RewardsViewState>,
    private val refreshing: MutableState<Boolean>,
    private val listState: x0.a_2
) : (D.g_2, k_2, Int) -> Unit {
    override fun invoke(
        pullToRefreshScope: D.g_2,
        composer: k_2,
        intValue: Int
    ) {
        // The branch is skipped only when intValue masked with 17 equals 16 and s() returns true.
        // For example, 16 passes the mask, while 17 or 0 does not, so w() runs and no state is
        // read.
        if ((intValue and 17) == 16 && composer.s()) {
            composer.w()
        } else {
            val rewardsViewState = uiState.value
            if (rewardsViewState is LoadingState) {
                composer.J(-2013277322)
                composer.A()
            } else if (rewardsViewState is RewardsReadyState) {
                composer.J(-2013158313)
                refreshing.value = false
                // A null rewardsPagerData passes null loyalty data through to LoyaltyContent.
                val rewardsPagerData = rewardsViewState.rewardsPagerData
                fragment.LoyaltyContent(rewardsPagerData?.loyaltyData, listState, composer, 0)
                composer.A()
            } else if (rewardsViewState is ShimmerLoading) {
                composer.J(-2012859814)
                fragment.LottieHeader(composer, 0)
                composer.A()
            } else if (rewardsViewState is SwipeRefreshLoading) {
                composer.J(-2012737736)
                refreshing.value = true
                val rewardsPagerData = rewardsViewState.rewardsPagerData
                fragment.LoyaltyContent(rewardsPagerData?.loyaltyData, listState, composer, 0)
                composer.A()
            } else {
                composer.J(1874716831)
                composer.A()
                throw NoWhenBranchMatchedException()
            }
        }
    }
}
