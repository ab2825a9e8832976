package pin

import app.remote.PaymentInteractor

class PinPaymentHolder constructor(paymentInteractor: PaymentInteractor) {
    val paymentInteractor = paymentInteractor
}
