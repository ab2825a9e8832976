package factories

// What the add payment method step of the setup flow shows: nothing running, or the loading view.
sealed class SetupFlowAddPaymentMethodState {
    object Idle : SetupFlowAddPaymentMethodState()

    object Loading : SetupFlowAddPaymentMethodState()
}
