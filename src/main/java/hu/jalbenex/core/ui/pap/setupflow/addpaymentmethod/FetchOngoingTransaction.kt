/*
 * Asks the presenter for the current ongoing transaction and turns the outcome into a one-off UI
 * event: a Success emits OngoingTransactionReady with the response's ongoing value, and any other
 * result emits NoOngoingTransaction.
 */
package hu.jalbenex.core.ui.pap.setupflow.addpaymentmethod

import hu.jalbenex.core.data.network.model.payment.OngoingTransactionResponse
import app.remote.ServiceResult

internal suspend fun SetupFlowAddPaymentMethodViewModel.fetchOngoingTransaction() {
    val result = setupFlowAddPaymentMethodPresenter.requestOngoingTransaction()
    when (result) {
        is ServiceResult.Success<*> ->
            emitEvent(
                SetupFlowAddPaymentMethodViewModel.OngoingTransactionReady(
                    (result.body as OngoingTransactionResponse).ongoing,
                ),
            )
        else -> emitEvent(SetupFlowAddPaymentMethodViewModel.NoOngoingTransaction)
    }
}
