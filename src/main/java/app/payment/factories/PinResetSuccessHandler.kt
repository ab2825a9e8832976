/*
 * Shows a PIN reset success message as a toast on the fragment, using the string resource id
 * carried inside the message.
 */
package app.payment.factories

import hu.jalbenex.core.domain.model.pap.PinResetSuccessMessage
import hu.jalbenex.core.ui.profile.paymentandbilling.PaymentAndBillingDetailsFragment

class PinResetSuccessHandler(private val fragment: PaymentAndBillingDetailsFragment) : Function1<PinResetSuccessMessage, Unit> {
    override fun invoke(value: PinResetSuccessMessage) {
        fragment.binding.toast.showMessageRes(value.message.resId, null, null)
    }
}
