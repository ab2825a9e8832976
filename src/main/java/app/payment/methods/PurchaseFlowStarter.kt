package app.payment.methods

import hu.jalbenex.core.ui.subscription.purchaseflow.confirmation.PurchaseFlowConfirmationViewModel

class PurchaseFlowStarter(
    private val viewModel: PurchaseFlowConfirmationViewModel,
) {
    fun start() {
        viewModel.setState(Initial)
    }
}
