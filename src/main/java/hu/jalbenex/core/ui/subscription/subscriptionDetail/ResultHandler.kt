/*
 * Handles the outcome of the setup flow for a SubscriptionDetailFragment. Success starts
 * BillingAddressLoader through the view model's launchExclusive, and failure shows an error on the
 * fragment's errorToast binding, with the analytics manager passed along.
 */
package hu.jalbenex.core.ui.subscription.subscriptionDetail

import hu.jalbenex.core.ui.pap.setupflow.util.SetupFlowHelper
import hu.jalbenex.core.util.PaymentUtils

class ResultHandler(
    private val receiver: SubscriptionDetailFragment
) : (SetupFlowHelper.SetupFlowResult) -> Unit {

    override fun invoke(result: SetupFlowHelper.SetupFlowResult) {
        when (result) {
            is SetupFlowHelper.SetupFlowResult.Success -> {
                val viewModel = receiver.viewModel
                viewModel.launchExclusive { viewModel.BillingAddressLoader() }
            }
            is SetupFlowHelper.SetupFlowResult.Failure -> {
                // requireContext throws IllegalStateException if the fragment is no longer
                // attached when a failure arrives.
                val context = receiver.requireContext()
                PaymentUtils.showError(
                    context,
                    receiver.viewModel.analyticsManager,
                    receiver.binding.errorToast,
                    2132017910,
                    null,
                    null
                )
            }
        }
    }
}
