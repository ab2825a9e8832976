/*
 * Holds the payment interactor that the fetchPaymentMethods extension calls through.
 */
package of

import app.remote.PaymentInteractor

class PaymentMethodsFetcher(val paymentInteractor: PaymentInteractor)
