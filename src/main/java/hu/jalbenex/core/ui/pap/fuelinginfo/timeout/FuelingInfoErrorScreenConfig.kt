package hu.jalbenex.core.ui.pap.fuelinginfo.timeout

import androidx.annotation.StringRes
import hu.jalbenex.core.R

// Texts of the fueling error screen for a cancelled fueling, paid before or after fueling.
enum class FuelingInfoErrorScreenConfig(
    @StringRes val title: Int,
    @StringRes val description: Int
) {
    CANCELLED(R.string.fueling_info_error_cancelled_title, R.string.fueling_info_error_cancelled_description),
    CANCELLED_POST_PAYMENT(R.string.fueling_info_error_cancelled_post_payment_title, R.string.fueling_info_error_cancelled_post_payment_description);
}
