/*
 * Puts the confirmation view model into the initial payment state, which PaymentState defines as
 * Loaded.
 */
package app.payment.methods

import hu.jalbenex.core.ui.subscription.purchaseflow.confirmation.PurchaseFlowConfirmationViewModel

internal class PurchaseFlowStarter(
    private val viewModel: PurchaseFlowConfirmationViewModel,
) {
    fun start() {
        viewModel.setState(PaymentState.Initial)
    }
}
