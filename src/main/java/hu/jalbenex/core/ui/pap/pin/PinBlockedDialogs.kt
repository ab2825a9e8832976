package hu.jalbenex.core.ui.pap.pin

import android.content.Context
import androidx.fragment.app.Fragment
import hu.jalbenex.core.ui.pap.setupflow.util.TypeOfPayment
import pap.payment.PaymentFailedDialogHelper
import pinblocked.PinBlockedDialogHelper

// The payment screens open the pin blocked dialog and the pin reset through their payment failed dialog helper.

// Shows the pin blocked dialog; its neutral button runs onNeutralButtonClick, its positive button onPositiveButtonClick.
fun PaymentFailedDialogHelper.show(
    isPostPayment: Boolean,
    context: Context,
    getText: (Int, Boolean) -> CharSequence?,
    onNeutralButtonClick: () -> Any?,
    onPositiveButtonClick: () -> Any?
) = PaymentFailedDialogHelper.showPinBlockedDialog(isPostPayment, context, getText, onNeutralButtonClick, onPositiveButtonClick)

// The same dialog, opened when the pin blocked state arrives.
fun PaymentFailedDialogHelper.onStateChanged(
    isPostPayment: Boolean,
    context: Context,
    getText: (Int, Boolean) -> CharSequence?,
    onNeutralButtonClick: () -> Any?,
    onPositiveButtonClick: () -> Any?
) = PaymentFailedDialogHelper.showPinBlockedDialog(isPostPayment, context, getText, onNeutralButtonClick, onPositiveButtonClick)

fun PaymentFailedDialogHelper.Companion.showPinBlockedDialog(
    isPostPayment: Boolean,
    context: Context,
    getText: (Int, Boolean) -> CharSequence?,
    onNeutralButtonClick: () -> Any?,
    onPositiveButtonClick: () -> Any?
) {
    PinBlockedDialogHelper().checkPapPinBlockedState(
        isPostPayment,
        context,
        getText,
        { onNeutralButtonClick() },
        { onPositiveButtonClick() }
    )
}

// Opens the pin reset for a blocked pin.
fun PaymentFailedDialogHelper.Companion.navigateToPinBlocked(
    fragment: Fragment,
    fromOngoingTransaction: Boolean,
    typeOfPayment: TypeOfPayment
) = PinBlockedDialogHelper.openPinReset(fragment, fromOngoingTransaction, typeOfPayment)
