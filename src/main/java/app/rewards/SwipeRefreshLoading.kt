package app.rewards

import hu.jalbenex.core.domain.model.RewardsPagerData

internal data class SwipeRefreshLoading(
    val rewardsPagerData: RewardsPagerData?
) : RewardsViewState()
