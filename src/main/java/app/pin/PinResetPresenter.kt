/*
 * Holds the payment interactor that savePinCall uses to post the new PIN.
 */
package app.pin

import app.remote.PaymentInteractor

class PinResetPresenter(
    val paymentInteractor: PaymentInteractor,
)
