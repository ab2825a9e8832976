/*
 * Takes a billing address as an untyped argument and saves a copy of it marked as primary, using
 * the view model of the details fragment it is bound to.
 */
package hu.jalbenex.core.ui.profile.paymentandbilling

import hu.jalbenex.core.domain.model.BillingAddressData
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Saves the selected billing address as the primary one.
 */
class MarkPrimaryBillingAddressHandler(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        val data = p1 as BillingAddressData
        val viewModel = (receiver as PaymentAndBillingDetailsFragment).viewModel
        // The copy changes only the primary flag and keeps every other field as it was.
        val billingAddressData = data.copy(primaryBillingAddress = true)
        // updateBillingAddressCoroutine sets the busy state and rebuilds the screen only when the
        // save succeeds.
        viewModel.launchExclusive { viewModel.updateBillingAddressCoroutine(billingAddressData) }
        return Unit
    }
}
