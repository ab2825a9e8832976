/*
 * Fetches payment methods off the main thread while the view model shows LoadingState. On success
 * it stores the response and hands control to the PIN check. On failure it returns to IdleState
 * and emits CardsLoadedEvent. The wrapper at the end packages the action as a CoroutineScope block
 * for a caller's launch.
 */
package hu.jalbenex.core.ui.pap.selectstoredcard

import app.remote.ServiceResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import mvi.IoDispatcher
import normevel.CollectErrorsCollector
import normevel.FetchPaymentMethodsCoroutine
import normevel.HasPinHandler
import normevel.IdleState
import normevel.LoadingState

internal suspend fun SelectStoredCardViewModel.loadPaymentMethodsAction() {
    setState(LoadingState)
    // The fetch runs on IoDispatcher, and the result returns to the caller's context before any
    // state is set.
    val result = withContext(IoDispatcher) {
        FetchPaymentMethodsCoroutine(
            dependencies = (selectStoredCardPresenter)
        ).invoke(this)
    }
    if (result is ServiceResult.Success) {
        this.paymentMethodsResponse = result.body
        // LoadingState is left in place here; the PIN check, with its handler and error collector,
        // decides what happens next.
        checkPinHelper.checkPin(
            HasPinHandler(selectStoredCardState = this),
            CollectErrorsCollector(vm = this)
        )
    } else {
        setState(IdleState)
        emitEvent(SelectStoredCardViewModel.CardsLoadedEvent)
    }
}

// Loads the payment methods again, as a block for the view model's launch.
internal fun LoadPaymentMethodsAction(
    viewModel: SelectStoredCardViewModel,
    continuation: Any?
): suspend CoroutineScope.() -> Any? = {
    viewModel.loadPaymentMethodsAction()
}
