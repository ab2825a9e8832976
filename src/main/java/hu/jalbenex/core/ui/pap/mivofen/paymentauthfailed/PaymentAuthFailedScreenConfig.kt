/*
 * Keeps five string resource ids for each case: title, subtitle, message and the texts of the
 * primary and secondary buttons.
 */
package hu.jalbenex.core.ui.pap.mivofen.paymentauthfailed

import androidx.annotation.StringRes
import hu.jalbenex.core.R

// Texts of the dialog shown when authorizing the payment fails, before or after fueling.
enum class PaymentAuthFailedScreenConfig(
    @StringRes val titleRes: Int,
    @StringRes val subtitleRes: Int,
    @StringRes val messageRes: Int,
    @StringRes val primaryButtonRes: Int,
    @StringRes val secondaryButtonRes: Int
) {
    /**
     * The two constants differ in every text, including the buttons. The second one is spelled
     * POSTPAYMENT without an underscore, and any lookup by name must match that spelling.
     */
    PRE_PAYMENT(R.string.payment_auth_failed_pre_payment_title, R.string.payment_auth_failed_pre_payment_subtitle, R.string.payment_auth_failed_pre_payment_message, R.string.payment_auth_failed_pre_payment_primary_button, R.string.payment_auth_failed_pre_payment_secondary_button),
    POSTPAYMENT(R.string.payment_auth_failed_postpayment_title, R.string.payment_auth_failed_postpayment_subtitle, R.string.payment_auth_failed_postpayment_message, R.string.payment_auth_failed_postpayment_primary_button, R.string.payment_auth_failed_postpayment_secondary_button);
}
