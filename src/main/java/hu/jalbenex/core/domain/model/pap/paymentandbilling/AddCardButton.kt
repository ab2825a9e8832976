package hu.jalbenex.core.domain.model.pap.paymentandbilling

/**
 * Button used to add a new card.
 */
data class AddCardButton(
    val onAddCardClicked: () -> Unit
) : PaymentDetailsButton(
    2132018754,
    onAddCardClicked
)
