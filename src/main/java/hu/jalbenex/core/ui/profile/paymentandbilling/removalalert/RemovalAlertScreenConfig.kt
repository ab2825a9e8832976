/*
 * Each entry pairs the dialog's string resources with the result key that its confirmation sends
 * back. Both entries share the confirm text, and linkRes holds the cancel string.
 */
package hu.jalbenex.core.ui.profile.paymentandbilling.removalalert

import hu.jalbenex.core.R

// What the removal confirmation dialog says, and which result key the confirmation sends back.
enum class RemovalAlertScreenConfig(
    val titleRes: Int,
    val detailsRes: Int,
    val noteRes: Int,
    val confirmRes: Int,
    val linkRes: Int,
    val resultKey: String,
) {
    /**
     * Whoever listens for the result must use this same key, REMOVE_BILLING_ADDRESS, to receive
     * the confirmation.
     */
    BILLING_ADDRESS(
        R.string.removal_alert_billing_address_title,
        R.string.removal_alert_billing_address_details,
        R.string.removal_alert_billing_address_note,
        R.string.removal_alert_confirm,
        R.string.removal_alert_cancel,
        "REMOVE_BILLING_ADDRESS",
    ),
    /**
     * The keys differ per entry, so a listener can tell a card removal from an address removal.
     */
    PAYMENT_METHOD(
        R.string.removal_alert_payment_method_title,
        R.string.removal_alert_payment_method_details,
        R.string.removal_alert_payment_method_note,
        R.string.removal_alert_confirm,
        R.string.removal_alert_cancel,
        "REMOVE_PAYMENT_METHOD",
    ),
}
