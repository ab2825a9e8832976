package app.challenges.rewards

import app.rewards.RewardsDataSource
import kotlinx.coroutines.coroutineScope
import mvi.BaseViewModel

class CompletedChallengesPresenter(val rewardsPresenter: RewardsDataSource) : BaseViewModel<RewardsState>(InitialState) {
    var hasSpecialOffers: Boolean = false

    /** Loads the loyalty data and shows the challenges that are no longer active. */
    suspend fun loadChallenges() = coroutineScope { LoadChallengesCoroutine(this@CompletedChallengesPresenter)(this) }
}
