/*
 * Checks a PIN with the server for the presenter. It returns without doing anything if there is no
 * customer or customer ID. Otherwise it switches to ShowPinInput and sends the PIN on the IO
 * dispatcher, deriving the PIN from the customer ID unless it is new. It then emits a success
 * event, sets the rejected-PIN state from the event queue, or falls back to EnterPin with a
 * validation error.
 */
package pin.state

import app.di.derivePinKey
import app.remote.ServiceResult
import hu.jalbenex.core.R
import hu.jalbenex.core.ui.pap.pin.LanbeLixPresenter
import kotlinx.coroutines.withContext
import mvi.IoDispatcher

suspend fun LanbeLixPresenter.checkPinCoroutine2(isNewPin: Boolean, pinText: String) {
    val customer = persistentDataSource.customer
        ?: return
    val customerID = customer.customerID ?: return

    // This must be read before setState replaces the current state. Any state other than EnterPin
    // counts as not outdated.
    val storedPinOutdated = (state as? EnterPin)?.storedPinOutdated == true
    setState(ShowPinInput)

    var pin = pinText
    if (!isNewPin) {
        pin = derivePinKey(pin, customerID)
    }

    val response = withContext(IoDispatcher) {
        pinInputPresenter.paymentInteractor.postCheckPin(pin)
    }
    if (response is ServiceResult.Success) {
        if (response.body.allowed) {
            emitEvent(
                LanbeLixPresenter.PinVerifiedSuccessfully(
                    pin,
                    storedPinOutdated
                )
            )
        } else {
            val state = eventQueue.rejectedPinState(response.body, storedPinOutdated, isNewPin, true)
            setState(state)
        }
    } else {
        // Any non-Success result, such as a network failure, lands here and keeps the outdated
        // flag.
        val state = EnterPin(
            storedPinOutdated = storedPinOutdated,
            errorMessage = R.string.validation_error
        )
        setState(state)
    }
}
