/*
 * Fetches a purchase transaction by payment id and turns the result into a detail-screen state. A
 * ServiceResult.Success yields EvvaLioReadyState with its body. Any other result yields
 * FailedState.
 */
package evvalio

import hu.jalbenex.core.data.network.model.payment.PurchaseTransaction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import mvi.IoDispatcher
import app.remote.ServiceResult

suspend fun EvvaLioDetailViewModel.loadPurchaseTransaction(
    paymentId: String
) {
    with(evvaLioDetailsPresenter) {
        // Only the repository call runs on IoDispatcher; setState runs in the caller's context
        // after withContext returns.
        withContext(IoDispatcher) { fuelingInteractor.getPurchaseTransaction(paymentId) }
            .let { serviceResult ->
                setState(
                    if (serviceResult is ServiceResult.Success<PurchaseTransaction>) {
                        EvvaLioReadyState(serviceResult.body)
                    } else {
                        FailedState()
                    }
                )
            }
    }
}

// Loads the purchase transaction, as a block for the view model's launch.
fun FetchPurchaseCoroutine(viewModel: EvvaLioDetailViewModel, paymentId: String): suspend CoroutineScope.() -> Any? = {
    viewModel.loadPurchaseTransaction(paymentId)
}
