package editsubscription

import app.subscription.updateStoredCardJob
import hu.jalbenex.core.domain.model.pap.paymentandbilling.StoredCard
import hu.jalbenex.core.ui.subscription.subscriptionDetail.edit.EditSubscriptionFragment

/** Result of the stored card selection: the cards (the chosen one selected) go to the view model, which moves the subscription to it. */
class PaymentMethodResultAction(private val fragment: EditSubscriptionFragment) : (Any?) -> Unit {

    override fun invoke(result: Any?) {
        val storedCards = (result as? List<*>)?.filterIsInstance<StoredCard>() ?: return
        val viewModel = fragment.viewModel
        viewModel.launchExclusive {
            viewModel.updateStoredCardJob(storedCards)
        }
    }
}
