/*
 * Loads one challenge's details through the loyalty holder and reports the outcome as a state or a
 * one-off event. Each load first resets the state to loading. It then sets the ready state for a
 * successful ServiceResult, or emits OnErrorEvent for any other result and leaves the loading
 * state in place.
 */
package hu.jalbenex.core.ui.challenges.details

import app.challenge.ChallengeDetailsLoading
import app.challenge.ChallengeDetailsReady
import app.challenge.ChallengeDetailsState
import app.challenge.ChallengeLoyaltyHolder
import app.challenge.challengeDetails
import mvi.BaseViewModel
import mvi.UiEvent
import app.remote.ServiceResult

class ChallengeDetailsViewModel(val challengeDetailsPresenter: ChallengeLoyaltyHolder) :
    BaseViewModel<ChallengeDetailsState>(ChallengeDetailsLoading) {

    fun loadChallengeDetails(challengeId: String) {
        launch {
            setState(ChallengeDetailsLoading)
            val challenge = challengeDetailsPresenter.challengeDetails(challengeId)
            if (challenge is ServiceResult.Success) {
                setState(ChallengeDetailsReady(challenge.body))
            } else {
                emitEvent(OnErrorEvent)
            }
        }
    }

    object OnErrorEvent : UiEvent
}
