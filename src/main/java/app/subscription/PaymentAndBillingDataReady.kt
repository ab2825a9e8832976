/*
 * UI state that carries the payment info and the billing-address info together.
 */
package app.subscription

data class PaymentAndBillingDataReady(
    val paymentInfo: PaymentInfo,
    val billingAddressInfo: BillingAddressInfo
) : EditSubscriptionUiState()
