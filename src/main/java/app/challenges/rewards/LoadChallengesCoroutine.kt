/*
 * Runs one load of completed challenges: it publishes the loading state, fetches rewards data on
 * the IO dispatcher, keeps the inactive challenges, and publishes either a ready or an error
 * state.
 */
package app.challenges.rewards

import app.remote.ServiceResult
import app.rewards.RewardsLoader
import hu.jalbenex.core.domain.model.RewardsPagerData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import mvi.IoDispatcher

class LoadChallengesCoroutine(val presenter: CompletedChallengesPresenter) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        presenter.setState(LoadingState)
        val serviceResult = withContext(IoDispatcher, RewardsLoader(presenter.rewardsPresenter, false, null, false))
        val state: RewardsState = if (serviceResult is ServiceResult.Success<*>) {
            // A success with a null body, or a missing level anywhere in the nested data, yields a
            // ready state with an empty list rather than an error.
            val data = serviceResult.body as RewardsPagerData?
            // Completed challenges are the ones that are no longer active.
            val completedChallenges = data?.loyaltyData?.challengesData?.challenges?.filter { !it.active } ?: emptyList()
            presenter.hasSpecialOffers = completedChallenges.any { it.isSpecialOffer }
            ReadyState(completedChallenges)
        } else {
            ErrorState
        }
        presenter.setState(state)
    }
}
