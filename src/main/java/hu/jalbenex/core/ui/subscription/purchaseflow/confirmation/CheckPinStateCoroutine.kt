package hu.jalbenex.core.ui.subscription.purchaseflow.confirmation

import app.payment.methods.PaymentState

internal suspend fun PurchaseFlowConfirmationViewModel.checkPinState() {
    val uiStateBeforePinCheck = state
    setState(PaymentState.Loading)
    checkPinHelper.checkPin(
        onFailure = { postQueuedEvent(PurchaseFlowConfirmationViewModel.PaymentMethodsFailed) },
        onSuccess = { hasPinResponse ->
            postQueuedEvent(PurchaseFlowConfirmationViewModel.OnHasPinResult(hasPinResponse))
        }
    )
    // The state shown before the PIN check is restored once the check has finished
    setState(uiStateBeforePinCheck)
}
