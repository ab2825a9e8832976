/*
 * Holds the payment interactor that the payment methods fetcher calls.
 */
package app.payment.methods

import app.remote.PaymentInteractor

class PaymentInteractorHolder(
    val paymentInteractor: PaymentInteractor
)
