/*
 * Passes a result list's stored cards to the edit subscription view model.
 */
package editsubscription

import app.subscription.EditSubscriptionViewModel
import app.subscription.updateStoredCardJob
import hu.jalbenex.core.domain.model.pap.paymentandbilling.StoredCard

import hu.jalbenex.core.ui.subscription.subscriptionDetail.edit.EditSubscriptionFragment

class PaymentMethodResultAction(
    private val fragment: EditSubscriptionFragment
) : (List<*>) -> Unit {

    override fun invoke(list: List<*>) {
        // The cast throws ClassCastException if the fragment's viewModel is of another type.
        with(fragment.viewModel as EditSubscriptionViewModel) {
            // Elements that are not StoredCard are dropped; an empty list still launches the
            // update.
            launch { updateStoredCardJob(list.filterIsInstance<StoredCard>()) }
        }
    }
}
