package hu.jalbenex.core.domain.model.pap.paymentandbilling

/**
 * Shown when the billing address list is empty.
 */
data object BillingAddressEmptyListItem : PaymentDetailsEmptyListItem(
    2131231095,
    2132018770,
    2132018769
)
