package hu.jalbenex.core.domain.model.pap.paymentandbilling

/**
 * Button used to add a new card on the select card screen.
 */
data class AddCardButtonOnSelectCard(
    val onAddCardClicked: () -> Unit
) : PaymentDetailsButton(
    2132018873,
    onAddCardClicked
)
