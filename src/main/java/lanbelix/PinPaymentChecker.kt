/*
 * Wraps the payment interactor that is used for the server-side PIN check.
 */
package lanbelix

import app.remote.PaymentInteractor

class PinPaymentChecker(val paymentInteractor: PaymentInteractor)
