package pin

import hu.jalbenex.core.ui.pap.pin.create.PinCreateViewModel
import hu.jalbenex.core.ui.pap.pin.create.savePinCoroutine

suspend fun PinCreateViewModel.onPinEntered(pin: String) {
    val currentState = state
    if (currentState is EnterPin) {
        state = ConfirmPin(pin)
    } else if (currentState is ConfirmPin) {
        if (pin != currentState.firstPin) {
            // error text shown when the repeated pin differs from the first one
            state = EnterPin(2132018522)
        } else {
            savePinCoroutine(pin)
        }
    } else {
        state = EnterPin(null)
    }
}
