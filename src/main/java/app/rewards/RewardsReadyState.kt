/*
 * Holds the finished rewards load: pager data, validity flags for both parts, and connectivity.
 */
package app.rewards

import hu.jalbenex.core.domain.model.RewardsPagerData

class RewardsReadyState(
    val rewardsPagerData: RewardsPagerData?,
    val loyaltyIsValid: Boolean,
    val telleTixAreValid: Boolean,
    val isInternetAvailable: Boolean
) : RewardsViewState() {
    val isFullyValid: Boolean = loyaltyIsValid && telleTixAreValid

    /**
     * Never equal, not even to itself, so no two instances compare equal.
     */
    override fun equals(other: Any?): Boolean {
        return false
    }

    override fun toString(): String {
        return "RewardsReady(rewardsPagerData=$rewardsPagerData, loyaltyIsValid=$loyaltyIsValid, telleTixAreValid=$telleTixAreValid, isInternetAvailable=$isInternetAvailable)"
    }
}
