/*
 * Shows the dialog for a blocked PAP PIN and leads to the PIN reset screen.
 * checkPapPinBlockedState only builds and shows the dialog; what each button does comes from the
 * caller's callbacks. openPinReset is a separate companion function that navigates to
 * PinResetFragment.
 */
package pinblocked

import android.content.Context
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import hu.jalbenex.core.R
import hu.jalbenex.core.ui.pap.pin.reset.PinResetData
import hu.jalbenex.core.ui.pap.pin.reset.PinResetFragment
import hu.jalbenex.core.ui.pap.setupflow.util.TypeOfPayment

// Offers the pin reset from a dialog once the PAP pin got blocked.
class PinBlockedDialogHelper {

    fun checkPapPinBlockedState(
        isPostPayment: Boolean,
        context: Context,
        getText: (Int, Boolean) -> CharSequence?,
        onNeutralButtonClick: () -> Unit,
        onPositiveButtonClick: () -> Unit
    ) {
        AlertDialog.Builder(context).apply {
            // The dialog cannot be cancelled, so back or an outside tap does not close it; one of
            // the two buttons has to be chosen.
            setCancelable(false)
            setTitle(getText(R.string.pin_blocked_title, false))
            // Post-payment flows get their own message; every other case uses pin_blocked_message.
            setMessage(getText(if (isPostPayment) R.string.pin_blocked_post_payment_message else R.string.pin_blocked_message, false))
            setNeutralButton(getText(R.string.pin_blocked_cancel, false)) { _, _ -> onNeutralButtonClick() }
            setPositiveButton(getText(R.string.pin_blocked_reset_pin, false)) { _, _ -> onPositiveButtonClick() }
        }.show()
    }

    companion object {
        fun openPinReset(fragment: Fragment, fromOngoingTransaction: Boolean, typeOfPayment: TypeOfPayment) {
            // fromOngoingTransaction and typeOfPayment are packed into the PinResetData that the
            // reset screen is opened with.
            PinResetFragment.PinResetNavigator.open(fragment, PinResetData(fromOngoingTransaction, typeOfPayment))
        }
    }
}
