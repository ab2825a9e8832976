/*
 * Holds one payment interactor, and both fetch classes here make their calls through it.
 */
package fueling.navigation

import app.remote.PaymentInteractor

class PaymentController(
    val paymentInteractor: PaymentInteractor
)
