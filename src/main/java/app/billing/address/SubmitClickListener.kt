/*
 * Handles a click on the billing address submit button. It clears earlier errors and runs the
 * country and tax-number checks. It then shows the recorded error if the form is invalid. If the
 * form is valid and isOptenReady holds, it shows the loading view and launches fetchCompanyData
 * with the selected country code, tax number and email.
 */
package app.billing.address

import android.view.View
import app.ui.binding.BillingAddressBinding

class SubmitClickListener(private val pinSetupFragment: BaseBillingAddressFragment<*, *>): View.OnClickListener {

    override fun onClick(view: View?) {
        with(pinSetupFragment) {
            clearErrors()
            validateCountry()

            with (binding as BillingAddressBinding) {
                // A blank tax number marks the field and its description as errored and reports
                // the error through onError; validateTaxNumber still runs afterwards.
                if (taxNumber.text.isNullOrBlank()) {
                    taxNumber.setCoreErrorState(false)
                    taxNumberDescription.setTextColor(resources.getColor(2131101698, null))
                    onError(2132018561)
                }

            }
            validateTaxNumber()
            if (!isValid) {
                // If the form is invalid but no error was recorded, pendingErrorRes is null and
                // nothing is shown.
                pendingErrorRes?.let {
                    showPaymentError(it)
                }
            } else {
                // When the form is valid but isOptenReady is false, the click has no further
                // effect.
                if (isOptenReady) {
                    with (binding as BillingAddressBinding) {
                        loadingView.root.visibility = View.VISIBLE
                        (viewModel as BillingAddressViewModel<*>).apply {
                            // These values are read here, outside launchExclusive, so the request
                            // uses the text present at click time.
                            val validCode = selectedCountry.code
                            val validTaxNumber = taxNumber.text.toString()
                            val validEmail = email.text.toString()
                            launchExclusive {
                                fetchCompanyData(validCode, validTaxNumber, validEmail)
                            }
                        }
                    }
                }
            }
        }
    }
}
