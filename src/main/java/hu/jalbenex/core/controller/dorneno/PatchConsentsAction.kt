/*
 * Sends the user's consent choices through the customer interactor and reports the outcome as a
 * view-model event. The state stays declined while the suspending call runs and switches to
 * accepted once it returns, whatever the result.
 */
package hu.jalbenex.core.controller.dorneno

import app.dorneno.DornenoAccepted
import app.dorneno.DornenoDeclined
import hu.jalbenex.core.data.network.model.customer.Consent
import hu.jalbenex.core.data.network.model.customer.ConsentType
import hu.jalbenex.core.data.network.model.customer.PatchCustomerConsentsRequest
import app.remote.ServiceResult

class PatchConsentsAction(
    private val viewModel: DornenoViewModel,
    private val termsAccepted: Boolean,
    private val dataProtectionAccepted: Boolean
) {

    suspend fun run() {
        viewModel.setState(DornenoDeclined)
        // Only accepted consents are listed, each built with toConsent(true, true); if neither
        // flag is set, the request carries an empty list.
        val request = PatchCustomerConsentsRequest(
            ArrayList<Consent>().apply {
                if (termsAccepted) add(ConsentType.TERMS_AND_CONDITIONS_CONSENT.toConsent(true, true))
                if (dataProtectionAccepted) add(ConsentType.DATA_PROTECTION_CONSENT.toConsent(true, true))
            }
        )
        val result = viewModel.dornenoPresenter.customerInteractor.patchCustomerConsents(request)
        viewModel.setState(DornenoAccepted)
        // Any result other than ServiceResult.Success, including every error variant, emits
        // DeclineEvent.
        if (result is ServiceResult.Success<*>) {
            viewModel.emitEvent(DornenoViewModel.CompletedEvent)
        } else {
            viewModel.emitEvent(DornenoViewModel.DeclineEvent)
        }
    }
}
