package minigame

import android.app.Activity
import android.content.Context
import app.data.AppPreferences
import app.minigame.factories.MinigameInteractor
import app.remote.ServiceResult
import hu.jalbenex.core.R
import hu.jalbenex.core.data.network.model.loyalty.campaigns.minigame.Minigame
import hu.jalbenex.core.data.network.model.loyalty.campaigns.minigame.RiveEventConfig
import hu.jalbenex.core.data.network.model.loyalty.minigame.EngageMinigameRequest
import hu.jalbenex.core.data.network.model.loyalty.minigame.MinigameType
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.withContext
import mvi.BaseViewModel
import mvi.IoDispatcher

/**
 * Runs one minigame: the animation loads, the player starts the game on it, and a won game is reported to the
 * loyalty back end; [messages] carries the texts shown in the snackbar.
 */
class MinigameViewModel(
    private val minigameInteractor: MinigameInteractor,
    private val persistentDataSource: AppPreferences
) : BaseViewModel<MinigameViewState>(MinigameViewState.AnimationLoading) {

    val messages = MutableSharedFlow<Int>(extraBufferCapacity = 1)

    fun onAnimationLoaded() {
        if (state == MinigameViewState.AnimationLoading) {
            setState(MinigameViewState.InProgress)
        }
    }

    fun onRiveEvent(event: RiveEventConfig) {
        if (event.nativeHandle == "start_trigger") {
            onGameStarted()
        }
    }

    fun onGameStarted() {
        setState(MinigameViewState.InProgress)
    }

    fun onRewardReceived(minigame: Minigame?, reward: RiveEventConfig?) {
        if (minigame == null) {
            setState(MinigameViewState.Finished)
            return
        }
        launchExclusive {
            val result = withContext(IoDispatcher) {
                minigameInteractor.loyaltyInteractor.engageMinigame(
                    EngageMinigameRequest(
                        type = MinigameType.MINIGAME,
                        loyaltyProgramMemberId = minigame.loyaltyProgramMemberId,
                        campaignId = minigame.campaignId
                    )
                )
            }
            if (result is ServiceResult.Success || result == ServiceResult.NoContent) {
                // The cached loyalty data no longer holds this game: it is loaded again next time.
                persistentDataSource.invalidateLoyaltyOfflineData()
                setState(MinigameViewState.Rewarded)
            } else {
                messages.tryEmit(R.string.generic_offline_sorry_there_was_an_error)
                setState(MinigameViewState.Finished)
            }
        }
    }

    fun onAnimationFailed() {
        messages.tryEmit(R.string.generic_offline_sorry_there_was_an_error)
        setState(MinigameViewState.Finished)
    }

    /** The button closes the game once it is over; while it loads or runs the button is not offered. */
    fun onButtonClick(viewState: MinigameViewState, context: Context, lastRiveEvent: RiveEventConfig?) {
        when (viewState) {
            MinigameViewState.Finished, MinigameViewState.Rewarded, MinigameViewState.Loading ->
                (context as? Activity)?.onBackPressed()
            MinigameViewState.AnimationLoading, MinigameViewState.InProgress -> Unit
        }
    }
}
