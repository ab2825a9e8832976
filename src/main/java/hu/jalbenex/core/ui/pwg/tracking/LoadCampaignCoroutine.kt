/*
 * Withdraws the consent to a prize winning game campaign for PrizeWinningGameTrackingViewModel.
 * The state is set to ConsentDeclined while the request runs, and the outcome goes back to the
 * fragment as ErrorEvent or SuccessEvent.
 */
package hu.jalbenex.core.ui.pwg.tracking

import analytics.events.PrizeWinningGameConsentChangedEvent
import hu.jalbenex.core.domain.model.dashboard.PrizeWinningGameData
import app.loyalty2.ConsentAccepted
import app.loyalty2.ConsentDeclined
import app.remote.ServiceResult
import mvi.subscribe
import kotlinx.coroutines.CoroutineScope

/**
 * A null campaignCrmId sends no request: the state goes back to ConsentAccepted and ErrorEvent is
 * emitted.
 */
internal suspend fun PrizeWinningGameTrackingViewModel.loadCampaign(data: PrizeWinningGameData) = subscribe {
    // ConsentDeclined makes the fragment show its container view. The error paths switch back to
    // ConsentAccepted, and the success path leaves this state as it is.
    setState(ConsentDeclined)
    val name = data.campaignCrmId
    val id = data.campaignId
    if (name == null) {
        setState(ConsentAccepted)
        emitEvent(PrizeWinningGameTrackingViewModel.ErrorEvent)
        return@subscribe
    }

    val resultDeferred = prizeWinningGameTrackingPresenter.submitConsent(name, id)
    // Only ServiceResult.Success counts as done, and it leads to the analytics event, the offline
    // loyalty data invalidation and SuccessEvent. Every other result is treated as an error.
    when (resultDeferred) {
        is ServiceResult.Success -> {
            analyticsManager.logEvent(PrizeWinningGameConsentChangedEvent(consented = false))
            persistentDataSource.invalidateLoyaltyOfflineData()
            emitEvent(PrizeWinningGameTrackingViewModel.SuccessEvent)
        }

        else -> {
            setState(ConsentAccepted)
            emitEvent(PrizeWinningGameTrackingViewModel.ErrorEvent)
        }
    }
}

// Withdraws the consent to the prize winning game campaign, as a block for the view model's launch.
internal fun LoadCampaignCoroutine(
    viewModel: PrizeWinningGameTrackingViewModel,
    data: PrizeWinningGameData
): suspend CoroutineScope.() -> Any? = {
    viewModel.loadCampaign(data)
}
