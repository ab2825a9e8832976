/*
 * Saves a billing address through the presenter on IoDispatcher. On success it stores the returned
 * response and rebuilds the screen state; otherwise it queues UpdateFailedEvent.
 */
package hu.jalbenex.core.ui.profile.paymentandbilling

import app.payment.factories.BillingAddressSaveLambda
import app.payment.factories.PaymentDetailsBusy
import app.remote.ServiceResult
import mvi.IoDispatcher
import hu.jalbenex.core.domain.model.BillingAddressData
import kotlinx.coroutines.withContext

suspend fun PaymentAndBillingDetailsViewModel.updateBillingAddressCoroutine(
    billingAddressData: BillingAddressData,
) {
    // The busy state is shown before the save request starts.
    setState(PaymentDetailsBusy)
    when (val result =
        withContext(IoDispatcher) { BillingAddressSaveLambda(paymentAndBillingDetailsPresenter, billingAddressData) }) {
        is ServiceResult.Success -> {
            applyBillingAddress(result.body)
            // The state is rebuilt from the saved response, so the name, email and address list
            // reflect what the server returned.
            setState(buildScreenState())
        }
        else -> postQueuedEvent(PaymentAndBillingDetailsViewModel.UpdateFailedEvent)
    }
}
