package hu.jalbenex.core.domain.model.pap.paymentandbilling

/**
 * Header of the billing addresses list.
 */
object BillingDetailsHeader : PaymentDetailsHeader(
    2132018783
)
