/*
 * Submits the customer's consent to an agency game campaign and reports the outcome as one-off UI
 * events. submitConsent first needs a campaign CRM id. It then sets LoadingState while the request
 * runs on IoDispatcher, and afterwards sets ErrorState again. A success invalidates the offline
 * loyalty data and then emits Proceed; any other result emits ShowError.
 */
package agencyconsent

import app.data.AppPreferences
import app.loyalty.ErrorState
import app.loyalty.LoadingState
import app.loyalty.LoyaltyState
import app.remote.LoyaltyInteractor
import app.remote.ServiceResult
import hu.jalbenex.core.data.network.model.loyalty.campaigns.AgencyGame
import hu.jalbenex.core.data.network.model.loyalty.campaigns.CampaignConsentRequest
import kotlinx.coroutines.withContext
import mvi.BaseViewModel
import mvi.IoDispatcher
import mvi.UiEvent

// Sends the customer's consent to an agency game campaign.
class AgencyConsentViewModel(
    val loyaltyInteractor: LoyaltyInteractor,
    val persistentDataSource: AppPreferences,
) : BaseViewModel<LoyaltyState>(ErrorState) {

    // The consent was given: go on to the game.
    object Proceed : UiEvent

    // The consent could not be sent.
    object ShowError : UiEvent

    fun submitConsent(agencyGame: AgencyGame) {
        val campaignCrmId = agencyGame.agencyGame.campaignCrmId
        // Without a CRM id no request is made and the state is left unchanged.
        if (campaignCrmId == null) {
            emitEvent(ShowError)
            return
        }
        launch {
            setState(LoadingState)
            // Only the network call runs on IoDispatcher; the state changes and events stay in the
            // launching context.
            val result = withContext(IoDispatcher) {
                loyaltyInteractor.updateCampaignConsent(
                    CampaignConsentRequest(
                        campaignCrmId = campaignCrmId,
                        campaignId = agencyGame.campaignId,
                        consent = true,
                    )
                )
            }
            // The state returns to ErrorState, the state the view model starts in, on both
            // outcomes and before any event is emitted.
            setState(ErrorState)
            if (result is ServiceResult.Success) {
                // The offline loyalty data is invalidated only on success, and always before
                // Proceed is emitted.
                persistentDataSource.invalidateLoyaltyOfflineData()
                emitEvent(Proceed)
            } else {
                emitEvent(ShowError)
            }
        }
    }
}
