/*
 * Posts a PIN reset through the payment interactor on IoDispatcher.
 */
package pin

import kotlinx.coroutines.withContext
import mvi.IoDispatcher

suspend fun PinPaymentHolder.resetPin(pin: String) = withContext(IoDispatcher) {
    paymentInteractor.postResetPin(pin)
}
