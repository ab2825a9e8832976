/*
 * Disables a stored payment method on the server and reports the outcome to the UI as a queued
 * event. The extension sets the busy state and sends a DisableRequest on IoDispatcher. On a
 * confirmed success it may re-resolve the default card, then reloads the payment methods. The
 * class wraps the extension so it can be passed as a suspend block taking a CoroutineScope.
 */
package hu.jalbenex.core.ui.profile.paymentandbilling

import app.ext.sha256Hex
import app.payment.factories.DisableRequestCoroutine
import app.payment.factories.PaymentDetailsBusy
import app.payment.factories.PaymentMethodsLoader
import app.remote.ServiceResult
import hu.jalbenex.core.data.network.model.payment.DisableRequest
import mvi.IoDispatcher
import kotlinx.coroutines.withContext

suspend fun PaymentAndBillingDetailsViewModel.disableBillingAddressCoroutine(
    billingAddressId: String,
) {
    // The busy state is set before the request, so the screen shows progress while the call runs.
    setState(PaymentDetailsBusy)
    val requestBody = DisableRequest(
        recurringDetailReference = billingAddressId
    )
    when (val response =
        withContext(IoDispatcher) { DisableRequestCoroutine(paymentAndBillingDetailsPresenter, requestBody)() }) {
        is ServiceResult.Success -> {
            // Only this exact response text counts as success; any other body posts
            // DisableFailedEvent, even with a ServiceResult.Success.
            if (response.body.response == "[detail-successfully-disabled]") {
                // The disabled card was the default one, so the selection has to be resolved again.
                if (selectedCardId == billingAddressId.sha256Hex()) {
                    // An empty guid makes resolveSelectedCard send an empty string rather than a
                    // hash of an empty string.
                    resolveSelectedCard("")
                }
                // The reload is started through launchExclusive with this view model as the
                // loader's target. The success event is queued after that call.
                launchExclusive {  PaymentMethodsLoader(this@disableBillingAddressCoroutine)(this) }
                postQueuedEvent(PaymentAndBillingDetailsViewModel.DisableSucceededEvent)
            } else {
                postQueuedEvent(PaymentAndBillingDetailsViewModel.DisableFailedEvent)
            }
        }
        else -> {
            // Any non-success result, such as a network or server error, ends up here.
            postQueuedEvent(PaymentAndBillingDetailsViewModel.DisableFailedEvent)
        }
    }
}

// Removes a stored payment method, as a block for launchExclusive.
class DisableBillingAddressCoroutine(
    private val viewModel: PaymentAndBillingDetailsViewModel,
    private val billingAddressId: String,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored, and the call only delegates to the view model extension.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = viewModel.disableBillingAddressCoroutine(billingAddressId)
}
