/*
 * Saves a newly entered PIN. If there is no stored customer or customer id, it returns without
 * changing state. Otherwise it shows loading, derives a key from the PIN and customer id, and
 * submits that key. Success emits the key; any other result returns to entry with a generic error.
 */
package hu.jalbenex.core.ui.pap.pin.create

import hu.jalbenex.core.R
import pin.EnterPin
import pin.PinCreateIdle
import app.remote.ServiceResult

suspend fun PinCreateViewModel.savePinCoroutine(pinCode: String) {
    val customer = persistentDataSource.customer ?: return
    val customerId = customer.customerID ?: return
    setState(PinCreateIdle)
    val encryptedPin = cryptographyManagerHelper.derivePinKey(pinCode, customerId)
    val result = pinCreatePresenter.createPin(encryptedPin)
    if (result is ServiceResult.Success) {
        emitEvent(PinCreateViewModel.PinSetSuccessfully(encryptedPin))
    } else {
        setState(EnterPin(R.string.generic_error))
    }
}
