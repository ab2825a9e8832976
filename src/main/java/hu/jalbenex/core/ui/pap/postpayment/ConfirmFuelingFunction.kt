/*
 * Turns its receiver into a no-argument action that opens the PIN reset flow for fueling payments.
 * The receiver must be a PostPaymentFuelingOverviewFragment, or invoke throws ClassCastException.
 */
package hu.jalbenex.core.ui.pap.postpayment

import hu.jalbenex.core.ui.pap.setupflow.util.TypeOfPayment
import pinblocked.PinBlockedDialogHelper

class ConfirmFuelingFunction(
    arity: Int,
    private val receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : () -> Unit {

    override fun invoke() {
        val fragment = receiver as PostPaymentFuelingOverviewFragment
        PinBlockedDialogHelper.openPinReset(fragment, true, TypeOfPayment.Fueling)
    }
}
