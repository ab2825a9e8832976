/*
 * Picks a no-argument action by receiver type. A PaymentAndBillingDetailsViewModel emits
 * UpdateFailedEvent. Any other receiver is treated as SelectBillingAddressFragment: it resets
 * selection to the originally selected address and returns the list as a fragment result.
 */
package app.payment.factories

import app.ext.setResult
import billing.selection.SelectBillingAddressViewModel
import hu.jalbenex.core.ui.pap.selectbillingaddress.SelectBillingAddressFragment
import hu.jalbenex.core.ui.profile.paymentandbilling.PaymentAndBillingDetailsViewModel

val Any.ActionHandler: () -> Any
    get() = when(this) {
            is PaymentAndBillingDetailsViewModel -> {
                {
                    emitEvent(PaymentAndBillingDetailsViewModel.UpdateFailedEvent)
                }
            }

            else -> {
                {
                    // Casts happen only when the lambda runs, so a receiver of another type throws
                    // ClassCastException there.
                    val fragment = this as SelectBillingAddressFragment
                    val vm = fragment.viewModel as SelectBillingAddressViewModel
                    vm.billingAddressList.forEach { b -> b.isSelected = b.id == vm.originallySelectedId }
                    fragment.setResult(
                        "KEY_BILLING_ADDRESS_LIST_UPDATED",
                        vm.billingAddressList,
                        null
                    )
                    false
                }
            }
        }
