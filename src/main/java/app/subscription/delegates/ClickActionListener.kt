/*
 * Click listener whose behaviour depends on actionId. Id 0 calls item as a plain callback. Id 1
 * asks a partner offer detail fragment to retry. Any other id opens billing address selection from
 * a purchase confirmation fragment. It passes along the view model's current address list and the
 * subscription from the fragment's arguments. Item must match the type that the id expects, or the
 * cast throws.
 */
package app.subscription.delegates

import android.view.View
import hu.jalbenex.core.ui.pap.selectbillingaddress.FlowType
import hu.jalbenex.core.ui.pap.selectbillingaddress.SelectBillingAddressData
import hu.jalbenex.core.ui.pap.selectbillingaddress.SelectBillingAddressFragment
import hu.jalbenex.core.ui.partnerofferdetails.GarnoDexDetailFragment
import hu.jalbenex.core.ui.subscription.purchaseflow.confirmation.PurchaseFlowConfirmationFragment
import hu.jalbenex.core.ui.subscription.purchaseflow.confirmation.PurchaseFlowConfirmationViewModel

// The click action is chosen by [actionId].
class ClickActionListener(
    private val item: Any,
    private val actionId: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (actionId) {
            0 -> (item as () -> Unit).invoke()
            1 -> (item as GarnoDexDetailFragment).onRetryClick()
            else -> {
                val fragment = item as PurchaseFlowConfirmationFragment
                val billingAddressList = (fragment.viewModel as PurchaseFlowConfirmationViewModel).billingAddressList
                val subscription = fragment.args.data.subscription
                // The flow is marked as a subscription with the flag set to true, and it carries
                // the subscription from the fragment's arguments to the next screen.
                val data: FlowType = FlowType.Subscription(true, subscription)
                SelectBillingAddressFragment.Navigator.open(
                    fragment,
                    SelectBillingAddressData(billingAddressList, data),
                    null
                )
            }
        }
    }
}
