/*
 * View state for shimmer loading, carrying pager data that may be null.
 */
package app.rewards

import hu.jalbenex.core.domain.model.RewardsPagerData

data class ShimmerLoading(
    val rewardsPagerData: RewardsPagerData?
) : RewardsViewState()
