/*
 * A stateless singleton case of PaymentAndBillingState that carries no data of its own.
 */
package app.payment.factories

object PaymentDetailsBusy: PaymentAndBillingState()
