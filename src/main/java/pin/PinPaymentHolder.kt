package pin

import app.remote.PaymentInteractor

class PinPaymentHolder constructor(paymentInteractor: PaymentInteractor) {
    val paymentInteractor = paymentInteractor

    // Sets the customer's payment PIN (hashed) on the server, as a reset to the new PIN does.
    suspend fun createPin(pin: String) = paymentInteractor.postResetPin(pin)
}
