package app.billing.address

import android.view.View

// Leaving the tax number field formats the number.
class TaxNumberFormatListener(private val fragment: BaseBillingAddressFragment<*, *>) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (!hasFocus) fragment.formatTaxNumber()
    }
}
