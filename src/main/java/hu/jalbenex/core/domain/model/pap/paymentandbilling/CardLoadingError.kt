package hu.jalbenex.core.domain.model.pap.paymentandbilling

/**
 * Shown when there is a problem loading the cards.
 */
object CardLoadingError : LoadingError(
    2132018780
)
