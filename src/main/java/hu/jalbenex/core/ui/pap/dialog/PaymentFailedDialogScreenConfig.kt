/*
 * Holds the string resource ids of the payment failed dialog's title, message and button for each
 * case.
 */
package hu.jalbenex.core.ui.pap.dialog

import androidx.annotation.StringRes
import hu.jalbenex.core.R

// Texts of the payment failed dialog, one for each of the dashboard's payment-failed modal types.
enum class PaymentFailedDialogScreenConfig(
    @StringRes val titleResId: Int,
    @StringRes val messageResId: Int,
    @StringRes val buttonResId: Int
) {
    /**
     * All three constants use the same button text. Only the title and message differ between the
     * generic, pre-payment and post-payment failures.
     */
    GENERIC(R.string.payment_failed_dialog_payment_failed_title, R.string.payment_failed_dialog_payment_failed_message, R.string.payment_failed_dialog_payment_failed_button),
    PRE_PAYMENT(R.string.payment_failed_pre_payment_title, R.string.payment_failed_pre_payment_message, R.string.payment_failed_dialog_payment_failed_button),
    POST_PAYMENT(R.string.payment_failed_post_payment_title, R.string.payment_failed_post_payment_message, R.string.payment_failed_dialog_payment_failed_button);
}
