/*
 * Passes the old and new pin to the payment interactor's change-pin call when invoked.
 */
package app.biometric

class ChangePinCoroutine(
    private val presenter: PaymentInteractorHolder,
    private val oldPin: String,
    private val newPin: String
) {
    suspend operator fun invoke() = presenter.paymentInteractor.postChangePin(oldPin, newPin)
}
