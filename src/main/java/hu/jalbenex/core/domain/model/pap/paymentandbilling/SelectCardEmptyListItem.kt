package hu.jalbenex.core.domain.model.pap.paymentandbilling

// Drawable and string resource ids
data object SelectCardEmptyListItem : PaymentDetailsEmptyListItem(
    iconResource = 2131231179,
    titleResource = 2132018875,
    instructionResource = 2132018874
)
