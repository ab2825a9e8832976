/*
 * Routes a view click by kind. Kind 0 casts the target to the purchase confirmation fragment and
 * runs the PIN-state check through its view model. Any other kind treats the target as a nullable
 * view callback.
 */
package app.payment.methods

import android.view.View
import hu.jalbenex.core.ui.subscription.purchaseflow.confirmation.checkPinState
import hu.jalbenex.core.ui.subscription.purchaseflow.confirmation.PurchaseFlowConfirmationFragment
import hu.jalbenex.core.ui.subscription.purchaseflow.confirmation.PurchaseFlowConfirmationViewModel
import mvi.BaseViewModel

class ClickDispatcher(
    private val target: Any?,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val fragment = target as PurchaseFlowConfirmationFragment
                val viewModel = fragment.viewModel as PurchaseFlowConfirmationViewModel
                viewModel.launchExclusive { viewModel.checkPinState() }
            }
            else -> {
                // A null target makes the click do nothing.
                val listener = target as ((View) -> Unit)?
                listener?.invoke(view)
            }
        }
    }
}
