/*
 * Carries a PaymentInteractor, which the pin-change view model and ChangePinCoroutine reach
 * through it.
 */
package app.biometric

import app.remote.PaymentInteractor

class PaymentInteractorHolder(
    val paymentInteractor: PaymentInteractor
)
