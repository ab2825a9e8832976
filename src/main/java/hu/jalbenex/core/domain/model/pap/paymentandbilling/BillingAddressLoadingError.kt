package hu.jalbenex.core.domain.model.pap.paymentandbilling

/**
 * Shown when there is a problem loading the billing addresses.
 */
object BillingAddressLoadingError : LoadingError(
    2132018779
)
