/*
 * Submits the user's consent for a prize-winning game campaign from the consent view model. It
 * first sets the state that shows the loading overlay, then takes one of two paths. With a
 * campaign CRM id it records consent directly. Without one it needs a loyalty member id, taken
 * from preferences or fetched, and creates the campaign with it. Every non-success result returns
 * to the declined state and emits ErrorEvent, while success goes through submitConsent.
 */
package hu.jalbenex.core.ui.pwg.consent

import androidx.lifecycle.viewModelScope
import hu.jalbenex.core.domain.model.dashboard.PrizeWinningGameData
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mvi.IoDispatcher
import app.quavitix.consent.ConsentAcceptedState
import app.quavitix.consent.ConsentDeclinedState
import app.remote.ServiceResult

internal fun PrizeWinningGameConsentViewModel.consentSubmit(prizeWinningGameData: PrizeWinningGameData) {
    viewModelScope.launch {
        val crmId = prizeWinningGameData.campaignCrmId
        val sfId = prizeWinningGameData.campaignId

        // Shows the loading indicator until a result arrives
        setState(ConsentAcceptedState)

        if (crmId != null) {
            // withContext runs the network call on the IO dispatcher, and the when branches then
            // resume on the coroutine's original context, so state changes and events are emitted
            // from there.
            when (withContext(IoDispatcher) {
                prizeWinningGameConsentPresenter.campaignConsent(crmId, sfId)
            }) {
                is ServiceResult.Success -> submitConsent()
                else -> {
                    // The declined state hides the fragment's loading overlay, and ErrorEvent
                    // makes the fragment show the failure toast.
                    setState(ConsentDeclinedState)
                    emitEvent(PrizeWinningGameConsentViewModel.ErrorEvent)
                }
            }
        } else {
            // Without a CRM id the loyalty program member id is needed:
            // taken from the stored customer, or fetched when missing
            val customerData = persistentDataSource.customer
            var customerId = customerData?.loyaltyProgramMemberId
            if (customerId == null) {
                // The fetched body becomes customerId only for the createCampaign call below.
                customerId = when (val paramId = withContext(IoDispatcher) { prizeWinningGameConsentPresenter.fetchCustomer() }) {
                    is ServiceResult.Success -> paramId.body
                    else -> { // failure
                        setState(ConsentDeclinedState)
                        emitEvent(PrizeWinningGameConsentViewModel.ErrorEvent)
                        // return@launch ends the coroutine here, so createCampaign is never called
                        // when no member id could be obtained.
                        return@launch
                    }
                }
            }

            when (withContext(IoDispatcher) {
                prizeWinningGameConsentPresenter.createCampaign(sfId, customerId)
            }) {
                is ServiceResult.Success -> submitConsent()
                else -> {
                    setState(ConsentDeclinedState)
                    emitEvent(PrizeWinningGameConsentViewModel.ErrorEvent)
                }
            }
        }
    }
}
