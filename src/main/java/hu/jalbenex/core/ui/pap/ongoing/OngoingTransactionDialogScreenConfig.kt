package hu.jalbenex.core.ui.pap.ongoing

import androidx.annotation.StringRes
import hu.jalbenex.core.R

// Texts of the dialog shown while a fueling transaction is still going on.
enum class OngoingTransactionDialogScreenConfig(
    @StringRes val title: Int,
    @StringRes val description: Int,
    @StringRes val buttonText: Int
) {
    PROCESSING_PAYMENT(R.string.ongoing_transaction_dialog_processing_payment_title, R.string.ongoing_transaction_dialog_processing_payment_description, R.string.ongoing_transaction_dialog_processing_payment_button_text);
}
