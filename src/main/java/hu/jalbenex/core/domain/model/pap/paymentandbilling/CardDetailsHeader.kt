package hu.jalbenex.core.domain.model.pap.paymentandbilling

/**
 * Header of the cards list.
 */
object CardDetailsHeader : PaymentDetailsHeader(
    2132018788
)
