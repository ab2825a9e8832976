package hu.jalbenex.core.domain.model.pap.paymentandbilling

/**
 * Button used to add a new billing address.
 */
data class AddBillingAddressButton(
    val onAddAddressClicked: () -> Unit
) : PaymentDetailsButton(
    2132018753,
    onAddAddressClicked
)
