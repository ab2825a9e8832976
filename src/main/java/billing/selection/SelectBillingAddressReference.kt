/*
 * Acts as a one-argument function that applies an address choice to the receiver, which must be a
 * SelectBillingAddressFragment or the cast in invoke throws.
 */
package billing.selection

import hu.jalbenex.core.domain.model.BillingAddressData
import hu.jalbenex.core.ui.pap.selectbillingaddress.SelectBillingAddressFragment
import kotlin.jvm.internal.FunctionReferenceImpl

class SelectBillingAddressReference(
    arity: Int,
    private val receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) :
    Function1<BillingAddressData, Unit> {
    // Marks only the chosen address as selected and shows the list again
    override fun invoke(billingAddress: BillingAddressData) {
        (receiver as SelectBillingAddressFragment).run {
            // Uses equals, so every entry equal to the chosen address is marked;
            // billingAddressList must already be set by updateAddresses.
            viewModel.billingAddressList.forEach {
                it.isSelected = it == billingAddress
            }
            showBillingAddresses(viewModel.billingAddressList)
        }
    }
}
