/*
 * A result callback whose fragment's class must fit the kind: kind 0 moves the dashboard to its
 * dashboard graph, and any other kind reads the result as a list and launches the billing-address
 * update on the edit-subscription view model.
 */
package actions

import base.BaseFragment
import app.ext.navigateToTab
import hu.jalbenex.core.R
import hu.jalbenex.core.ui.dashboard.DashboardFragment
import hu.jalbenex.core.ui.subscription.subscriptionDetail.edit.EditSubscriptionFragment
import app.subscription.EditSubscriptionViewModel
import app.subscription.updateBillingAddressJob
import hu.jalbenex.core.domain.model.BillingAddressData
import base.ViewModelCoroutines

// kind 0 navigates the dashboard tab; any other kind hands the received list to the edit-subscription view model
class BillingAddressResultAction(
    private val target: BaseFragment<*, *, *>,
    private val kind: Int,
) : (Any) -> Unit {

    override fun invoke(value: Any) {
        when (kind) {
            0 -> (target as DashboardFragment).navigateToTab(R.id.dashboard_nav_graph)
            else -> {
                // Elements that are not BillingAddressData are dropped, so the job may receive an
                // empty list.
                val list = value as List<*>
                val viewModel = (target as EditSubscriptionFragment).viewModel as EditSubscriptionViewModel
                viewModel.launch { viewModel.updateBillingAddressJob(list.filterIsInstance<BillingAddressData>()) }
            }
        }
    }
}
