package hu.jalbenex.core.ui.pap.dialog

import androidx.annotation.StringRes
import hu.jalbenex.core.R

// Texts of the payment failed dialog.
enum class PaymentFailedDialogScreenConfig(
    @StringRes val titleResId: Int,
    @StringRes val messageResId: Int,
    @StringRes val buttonResId: Int
) {
    PAYMENT_FAILED(R.string.payment_failed_dialog_payment_failed_title, R.string.payment_failed_dialog_payment_failed_message, R.string.payment_failed_dialog_payment_failed_button),
    CARD_DECLINED(R.string.payment_failed_dialog_card_declined_title, R.string.payment_failed_dialog_card_declined_message, R.string.payment_failed_dialog_card_declined_button);
}
