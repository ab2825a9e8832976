/*
 * Handles a delete request for one billing address, taking the address as an untyped argument and
 * the details fragment as its bound receiver. It routes either to the delete error screen or to
 * the removal confirmation dialog.
 */
package hu.jalbenex.core.ui.profile.paymentandbilling

import androidx.navigation.fragment.findNavController
import app.ext.navigateSafe
import app.payment.factories.DeleteErrorInfoAction
import hu.jalbenex.core.domain.model.BillingAddressData
import hu.jalbenex.core.ui.profile.paymentandbilling.error.DeleteErrorInfoScreenConfig
import hu.jalbenex.core.ui.profile.paymentandbilling.removalalert.RemovalAlertData
import hu.jalbenex.core.ui.profile.paymentandbilling.removalalert.RemovalAlertDialogFragment
import hu.jalbenex.core.ui.profile.paymentandbilling.removalalert.RemovalAlertScreenConfig
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * A primary billing address cannot be removed, so an error screen is shown for it;
 * any other address asks for confirmation first.
 */
class DeleteBillingAddressHandler(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        // The cast throws ClassCastException if the argument is anything other than
        // BillingAddressData.
        val data = p1 as BillingAddressData
        val fragment = receiver as PaymentAndBillingDetailsFragment
        // Comparing with true makes a null flag count as not primary, so such an address goes to
        // the confirmation dialog.
        if (data.primaryBillingAddress == true) {
            fragment.findNavController().navigateSafe(
                DeleteErrorInfoAction(DeleteErrorInfoScreenConfig.BILLING_ADDRESS),
                null
            )
        } else {
            // The dialog gets the address id, so it can tell which address the user agreed to
            // remove.
            RemovalAlertDialogFragment.Navigator.open(
                fragment,
                RemovalAlertData(RemovalAlertScreenConfig.BILLING_ADDRESS, data.id)
            )
        }
        // Unit is returned to satisfy the Function1<Any?, Any?> signature.
        return Unit
    }
}
