/*
 * Only exposes a PaymentInteractor as a public property and adds no behavior.
 */
package pin.state

import app.remote.PaymentInteractor

class PinRepository(
    val paymentInteractor: PaymentInteractor
)
