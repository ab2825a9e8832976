package app.rewards

import hu.jalbenex.core.domain.model.RewardsPagerData

internal data class ShimmerLoading(
    val rewardsPagerData: RewardsPagerData?
) : RewardsViewState()
