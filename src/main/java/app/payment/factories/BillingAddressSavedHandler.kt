/*
 * Reacts to a saved billing address by showing a localized confirmation toast. It then stores the
 * response in the view model and publishes a rebuilt screen state.
 */
package app.payment.factories

import app.ext.getLocalizedString
import hu.jalbenex.core.R
import hu.jalbenex.core.data.network.model.payment.BillingAddressResponse
import hu.jalbenex.core.ui.profile.paymentandbilling.PaymentAndBillingDetailsFragment
import hu.jalbenex.core.ui.profile.paymentandbilling.PaymentAndBillingDetailsViewModel

class BillingAddressSavedHandler(private val fragment: PaymentAndBillingDetailsFragment) : Function1<BillingAddressResponse, Unit> {
    override fun invoke(value: BillingAddressResponse) {
        fragment.binding.toast.showMessage(fragment.getLocalizedString(R.string.billing_address_saved, false), null, null)
        (fragment.viewModel as PaymentAndBillingDetailsViewModel).let {
            // This must run before buildScreenState so the new state includes the saved address.
            it.applyBillingAddress(value)
            it.setState(it.buildScreenState())
        }
    }
}
