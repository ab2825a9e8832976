/*
 * Takes a billing address as an untyped argument, with the details fragment as its bound receiver,
 * and navigates to the create-or-edit billing address screen in EDIT mode, with PROFILE as the
 * source.
 */
package hu.jalbenex.core.ui.profile.paymentandbilling

import androidx.navigation.fragment.findNavController
import app.ext.navigateSafe
import app.payment.factories.CreateOrEditBillingAddressAction
import hu.jalbenex.core.domain.model.BillingAddressData
import hu.jalbenex.core.domain.model.pap.billingaddress.AddBillingAddressSource
import hu.jalbenex.core.domain.model.pap.billingaddress.BillingAddressAction
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Opens the billing address editor for the selected address from the profile screen.
 */
class EditBillingAddressHandler(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        // The cast throws ClassCastException unless the argument is BillingAddressData.
        val data = p1 as BillingAddressData
        val fragment = receiver as PaymentAndBillingDetailsFragment
        // The address object itself goes into the action, so the editor opens already filled with
        // its fields.
        fragment.findNavController().navigateSafe(
            CreateOrEditBillingAddressAction(
                BillingAddressAction.EDIT,
                true,
                AddBillingAddressSource.PROFILE,
                data
            ),
            null
        )
        // Unit is returned to satisfy the Function1<Any?, Any?> signature.
        return Unit
    }
}
