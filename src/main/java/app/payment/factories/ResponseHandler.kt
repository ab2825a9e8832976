/*
 * Picks a one-argument response handler by receiver type. A PaymentAndBillingDetailsViewModel
 * emits OnHasPinResult with the response cast to HasPinResponse. Any other receiver is treated as
 * SelectBillingAddressFragment given a BillingAddressResponse: it shows a success toast, stores
 * the returned addresses and selects the newly added one.
 */
package app.payment.factories

import app.ext.getLocalizedString
import billing.selection.SelectBillingAddressViewModel
import hu.jalbenex.core.R
import hu.jalbenex.core.data.network.model.payment.BillingAddressResponse
import hu.jalbenex.core.data.network.model.payment.HasPinResponse
import hu.jalbenex.core.ui.pap.selectbillingaddress.SelectBillingAddressFragment
import hu.jalbenex.core.ui.profile.paymentandbilling.PaymentAndBillingDetailsViewModel
import hu.jalbenex.core.databinding.FragmentSelectBillingAddressBinding

val Any.ResponseHandler: (Any) -> Unit
    get() = when(this) {
    is PaymentAndBillingDetailsViewModel -> {
        {
            emitEvent(PaymentAndBillingDetailsViewModel.OnHasPinResult(it as HasPinResponse))

        }
    }
    else -> {
        {
            val fragment = this as SelectBillingAddressFragment
            val response = (it as BillingAddressResponse)
            // The !! throws if the fragment's binding is null when this runs.
            val viewBinding = fragment.binding!! as FragmentSelectBillingAddressBinding
            viewBinding.toast.showMessage(
                fragment.getLocalizedString(R.string.pap_billing_address_selection_updated_successfully, false),
                null,
                null
            )
            // Example: returned ids [1, 2, 3] against addressIdList [1, 2] give newId 3. With no
            // new id, newId is null and nothing is selected.
            val ids = ArrayList(response.billingAddressList.map { b -> b.id })
            val vm = fragment.viewModel as SelectBillingAddressViewModel
            // the address that was not in the list before becomes the selected one
            val newId = ids.minus(vm.addressIdList.toSet()).firstOrNull()
            vm.updateAddresses(response.billingAddressList)
            vm.billingAddressList.forEach { data -> data.isSelected = data.id == newId }
            fragment.showBillingAddresses(response.billingAddressList)
        }
    }
}
