package billing

import android.view.View
import hu.jalbenex.core.R
import hu.jalbenex.core.domain.model.subscription.SubscriptionItem
import hu.jalbenex.core.ui.pap.selectbillingaddress.SelectBillingAddressFragment
import hu.jalbenex.core.ui.subscription.purchaseflow.confirmation.PurchaseFlowConfirmationData
import hu.jalbenex.core.ui.subscription.purchaseflow.confirmation.PurchaseFlowConfirmationFragment
import navigation.createNavOptions

// Chooses the selected billing address for the subscription being bought: its confirmation opens with the list, in place of one already open.
class SubscriptionClickListener(
    private val fragment: SelectBillingAddressFragment,
    private val subscription: SubscriptionItem,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val addresses = fragment.viewModel.billingAddressList
        if (addresses.none { it.isSelected }) return
        PurchaseFlowConfirmationFragment.Navigator.navigate(
            fragment,
            PurchaseFlowConfirmationData(subscription, addresses),
            createNavOptions(R.id.purchaseFlowConfirmationFragment, true),
        )
    }
}
