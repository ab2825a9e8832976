package hu.jalbenex.core.ui.profile.paymentandbilling.error

import hu.jalbenex.core.R

// What the "can't delete" dialog says: a primary billing address or the default card can't be removed, and no
// card can while the remote configuration blocks removals (the payment page's deleteBlockedDialogFragment).
enum class DeleteErrorInfoScreenConfig(val titleRes: Int, val messageRes: Int, val buttonRes: Int) {
    BILLING_ADDRESS(
        R.string.delete_error_billing_address_title,
        R.string.delete_error_billing_address_message,
        R.string.delete_error_button,
    ),
    PAYMENT_METHOD(
        R.string.delete_error_payment_method_title,
        R.string.delete_error_payment_method_message,
        R.string.delete_error_button,
    ),
    DELETE_BLOCKED(
        R.string.delete_blocked_title,
        R.string.delete_blocked_message,
        R.string.delete_error_button,
    ),
}
