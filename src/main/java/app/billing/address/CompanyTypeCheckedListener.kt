package app.billing.address

import android.widget.RadioGroup
import hu.jalbenex.core.R

// Private person or company: the form shows the fields of the chosen kind of address.
class CompanyTypeCheckedListener(private val fragment: BaseBillingAddressFragment<*, *>) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        val viewModel = fragment.viewModel
        viewModel.currentAddress = viewModel.currentAddress.copy(isBusinessBillingAddress = checkedId == R.id.company)
        fragment.updateVisibility(true)
    }
}
