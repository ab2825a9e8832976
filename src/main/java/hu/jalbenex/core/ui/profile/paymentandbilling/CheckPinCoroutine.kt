package hu.jalbenex.core.ui.profile.paymentandbilling

import app.payment.factories.ActionHandler
import app.payment.factories.PaymentDetailsBusy
import app.payment.factories.ResponseHandler

// The previous state is restored once the PIN check has finished.
suspend fun PaymentAndBillingDetailsViewModel.checkPinCoroutine() {

    val lastState = state
    setState(PaymentDetailsBusy)
    checkPinHelper.checkPin(this.ResponseHandler) { this.ActionHandler() }
    setState(lastState)

}

// The PIN check as a block for launchExclusive.
class CheckPinCoroutine(private val viewModel: PaymentAndBillingDetailsViewModel) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = viewModel.checkPinCoroutine()
}
