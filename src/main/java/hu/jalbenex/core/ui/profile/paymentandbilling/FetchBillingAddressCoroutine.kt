/*
 * Sends a billing address id through the presenter's DeletePaymentMethodCoroutine call on
 * IoDispatcher. On success it stores the returned billing address response and queues
 * FetchSucceededEvent; otherwise it queues FetchFailedEvent. The screen state is rebuilt either
 * way.
 */
package hu.jalbenex.core.ui.profile.paymentandbilling

import app.payment.factories.DeletePaymentMethodCoroutine
import app.payment.factories.PaymentDetailsBusy
import app.remote.ServiceResult
import mvi.IoDispatcher
import kotlinx.coroutines.withContext

suspend fun PaymentAndBillingDetailsViewModel.fetchBillingAddressCoroutine(billingAddressId: String) {
    setState(PaymentDetailsBusy)
    // The result body is used as a BillingAddressResponse, which then replaces the stored one.
    when (val result = withContext(IoDispatcher) { DeletePaymentMethodCoroutine(paymentAndBillingDetailsPresenter, billingAddressId)() }) {
        is ServiceResult.Success -> {
            // applyBillingAddress also refreshes fullName and email from the response.
            applyBillingAddress(result.body)
            postQueuedEvent(PaymentAndBillingDetailsViewModel.FetchSucceededEvent)
        }
        else -> postQueuedEvent(PaymentAndBillingDetailsViewModel.FetchFailedEvent)
    }
    // This runs on both branches, so the busy state is always replaced. After a failure it shows
    // the billingAddressResponse held before the call.
    setState(buildScreenState())
}

// Removes a billing address and shows the list without it, as a block for launchExclusive.
class FetchBillingAddressCoroutine(
    private val viewModel: PaymentAndBillingDetailsViewModel,
    private val billingAddressId: String,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = viewModel.fetchBillingAddressCoroutine(billingAddressId)
}
