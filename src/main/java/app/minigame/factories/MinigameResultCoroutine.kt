/*
 * Sends the engage request for a campaign on the IO dispatcher and moves the presenter's state
 * according to the result. On failure it marks loading done, sets OnlineOnlyOnlyError and launches
 * an error toast. On success it invalidates the offline loyalty data, marks loading done, and sets
 * QuitDialog only if a resume was already requested.
 */
package app.minigame.factories

import app.remote.ServiceResult
import app.toast.ToastData
import hu.jalbenex.core.R
import hu.jalbenex.core.data.network.model.loyalty.campaigns.minigame.Minigame
import hu.jalbenex.core.data.network.model.loyalty.minigame.EngageMinigameRequest
import hu.jalbenex.core.data.network.model.loyalty.minigame.MinigameType
import hu.jalbenex.core.ui.compose.component.common.toast.ToastType
import kotlinx.coroutines.withContext
import mvi.IoDispatcher
import mvi.ShowToastCoroutine

internal suspend fun MinigamePresenter.runMinigameResult(
    campaign: Minigame,
) {
    val result = withContext(IoDispatcher.dispatcher) {
        minigamePresenter.loyaltyInteractor.engageMinigame(
            EngageMinigameRequest(
                type = MinigameType.MINIGAME,
                loyaltyProgramMemberId = campaign.loyaltyProgramMemberId,
                campaignId = campaign.campaignId,
            ),
        )
    }
    // NoContent counts as success, so an empty reply still clears the offline data.
    if (result !is ServiceResult.Success &&
        result != ServiceResult.NoContent
    ) {
        loaded = true
        setState(OnlineOnlyOnlyError)
        launch(
            ShowToastCoroutine(
                this, ToastData(
                    R.string.generic_offline_sorry_there_was_an_error,
                    type = ToastType.ERROR,
                ),
                null,
            ),
        )
    } else {
        persistentDataSource.invalidateLoyaltyOfflineData()
        loaded = true
        // If no resume was requested earlier, the state stays unchanged here, and only loaded
        // records that the request finished.
        if (resumeRequested) {
            setState(QuitDialog)
        }
    }
}
