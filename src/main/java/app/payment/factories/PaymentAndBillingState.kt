/*
 * Sealed root of the payment and billing screen states, so a when over them can be exhaustive.
 */
package app.payment.factories

sealed class PaymentAndBillingState
