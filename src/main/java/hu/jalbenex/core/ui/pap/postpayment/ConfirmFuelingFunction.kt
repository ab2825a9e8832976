package hu.jalbenex.core.ui.pap.postpayment

import hu.jalbenex.core.ui.pap.setupflow.util.TypeOfPayment
import kotlin.jvm.internal.FunctionReferenceImpl
import pinblocked.PinBlockedDialogHelper

class ConfirmFuelingFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Unit {

    override fun invoke() {
        val fragment = receiver as PostPaymentFuelingOverviewFragment
        PinBlockedDialogHelper.openPinReset(fragment, true, TypeOfPayment.Fueling)
    }
}
