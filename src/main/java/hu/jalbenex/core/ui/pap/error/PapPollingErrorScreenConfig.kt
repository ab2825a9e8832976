package hu.jalbenex.core.ui.pap.error

import androidx.annotation.StringRes
import hu.jalbenex.core.R

// Texts of the screen shown when polling the fueling status fails, before or after payment.
enum class PapPollingErrorScreenConfig(
    @StringRes val titleResId: Int,
    @StringRes val messageResId: Int,
    @StringRes val buttonResId: Int
) {
    PrePayment(R.string.pap_polling_error_prepayment_title, R.string.pap_polling_error_prepayment_message, R.string.pap_polling_error_prepayment_button),
    PostPayment(R.string.pap_polling_error_postpayment_title, R.string.pap_polling_error_postpayment_message, R.string.pap_polling_error_postpayment_button);
}
