/*
 * Bundles the payment and customer interactors that the lambdas and loader call.
 */
package app.payment.factories

import app.remote.CustomerInteractor
import app.remote.PaymentInteractor

class PaymentInteractors(
    val paymentInteractor: PaymentInteractor,
    val customerInteractor: CustomerInteractor
)
