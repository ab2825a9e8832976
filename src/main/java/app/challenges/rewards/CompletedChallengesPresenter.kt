package app.challenges.rewards

import app.rewards.RewardsDataSource
import mvi.BaseViewModel

class CompletedChallengesPresenter(val rewardsPresenter: RewardsDataSource) : BaseViewModel<RewardsState>(InitialState) {
    var hasSpecialOffers: Boolean = false
}
