package hu.jalbenex.core.ui.agency.tracking

import app.ui.nav.PrimaryOption
import app.ui.nav.SecondaryOption
import analytics.events.AgencyGameConsentChangedEvent as ConsentChangedEvent
import androidx.lifecycle.viewModelScope
import hu.jalbenex.core.data.network.model.loyalty.campaigns.AgencyGame
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.remote.ServiceResult as RequestResult

/**
 * Revokes the consent given to the agency game and reports the outcome as a UI event.
 */
internal fun AgencyTrackingViewModel.revokeConsent(agencyGame: AgencyGame) {
    viewModelScope.launch {
        setState(SecondaryOption)
        val revokeCampaignCrmId = agencyGame.agencyGame.campaignCrmId
        val revokeCampaignId = agencyGame.campaignId

        if (revokeCampaignCrmId == null) {
            setState(PrimaryOption)
            emitEvent(AgencyTrackingViewModel.FailureEvent)
            return@launch
        }

        val result = agencyTrackingPresenter.revokeCampaignConsent(
            revokeCampaignCrmId,
            revokeCampaignId,
        )
        if (result is RequestResult.Success) {
            analyticsManager.trackEvent(ConsentChangedEvent(false))
            persistentDataSource.clearAgencyGame()
            emitEvent(AgencyTrackingViewModel.SuccessEvent)
        } else {
            setState(PrimaryOption)
            emitEvent(AgencyTrackingViewModel.FailureEvent)
        }
    }
}

// Withdraws the consent to the agency game, as a block for the view model's launch.
fun RevokeAgencyGameCoroutine(viewModel: AgencyTrackingViewModel, agencyGame: AgencyGame): suspend CoroutineScope.() -> Any? = {
    viewModel.revokeConsent(agencyGame)
}
