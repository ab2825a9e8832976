package actions

import app.subscription.updateBillingAddressJob
import hu.jalbenex.core.domain.model.BillingAddressData
import hu.jalbenex.core.ui.subscription.subscriptionDetail.edit.EditSubscriptionFragment

/**
 * Result of the billing address selection: the addresses (one of them selected, or just the selected one)
 * go to the view model, which moves the subscription to the selected address ([mode] 1: the edit screen).
 */
class BillingAddressResultAction(
    private val fragment: EditSubscriptionFragment,
    private val mode: Int
) : (Any?) -> Unit {

    override fun invoke(result: Any?) {
        val billingAddresses = when (result) {
            is BillingAddressData -> listOf(result)
            is List<*> -> result.filterIsInstance<BillingAddressData>()
            else -> return
        }
        val viewModel = fragment.viewModel
        viewModel.launchExclusive {
            viewModel.updateBillingAddressJob(billingAddresses)
        }
    }
}
