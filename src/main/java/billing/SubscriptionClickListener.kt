package billing

import android.view.View
import androidx.navigation.fragment.findNavController
import app.ext.setResult
import hu.jalbenex.core.domain.model.subscription.SubscriptionItem
import hu.jalbenex.core.ui.pap.selectbillingaddress.SelectBillingAddressFragment

// Chooses the selected billing address for the subscription being bought, then closes the screen.
class SubscriptionClickListener(
    private val fragment: SelectBillingAddressFragment,
    private val subscription: SubscriptionItem,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val selected = fragment.viewModel.billingAddressList.firstOrNull { it.isSelected } ?: return
        fragment.setResult("KEY_BILLING_ADDRESS_LIST_UPDATED", selected, null)
        fragment.findNavController().popBackStack()
    }
}
