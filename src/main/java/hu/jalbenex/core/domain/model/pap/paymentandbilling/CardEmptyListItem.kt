package hu.jalbenex.core.domain.model.pap.paymentandbilling

/**
 * Shown when the card list is empty.
 */
data object CardEmptyListItem : PaymentDetailsEmptyListItem(
    2131231179,
    2132018776,
    2132018775
)
