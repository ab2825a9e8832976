package setupflow.payment

import app.remote.PaymentInteractor

class PaymentInteractorHolder(
    val paymentInteractor: PaymentInteractor,
)
