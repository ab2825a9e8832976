/*
 * Loading state with no data, so every reference is the same single instance.
 */
package app.payment.factories

object PaymentDetailsLoading: PaymentAndBillingState()
