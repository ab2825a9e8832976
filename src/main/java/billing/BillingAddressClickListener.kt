package billing

import android.view.View
import androidx.navigation.fragment.findNavController
import app.ext.setResult
import hu.jalbenex.core.ui.pap.selectbillingaddress.SelectBillingAddressFragment

// Confirms the selected billing address: the screen before gets the updated list and this one closes.
class BillingAddressClickListener(private val fragment: SelectBillingAddressFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        val addresses = fragment.viewModel.billingAddressList
        fragment.setResult("KEY_BILLING_ADDRESS_LIST_UPDATED", ArrayList(addresses), null)
        fragment.findNavController().popBackStack()
    }
}
