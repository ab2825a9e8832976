/*
 * View state for a swipe-refresh load, carrying pager data that may be null.
 */
package app.rewards

import hu.jalbenex.core.domain.model.RewardsPagerData

data class SwipeRefreshLoading(
    val rewardsPagerData: RewardsPagerData?
) : RewardsViewState()
