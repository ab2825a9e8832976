package app.biometric

import androidx.biometric.BiometricPrompt
import pin.state.EnterPin

/**
 * Callback invoked with a biometric error code and its message. Cancellation by the user or
 * the negative button dismisses; any other error returns to PIN entry.
 */
class EnterKeyHandler(private val receiver: PinChangeViewModel) : ((Int, CharSequence) -> Unit) {

    override fun invoke(actionId: Int, text: CharSequence) {
        when (actionId) {
            BiometricPrompt.ERROR_USER_CANCELED, BiometricPrompt.ERROR_NEGATIVE_BUTTON ->
                receiver.emitEvent(PinChangeViewModel.DismissEvent)
            else -> receiver.state = EnterPin(errorMessage = null, storedPinOutdated = false)
        }
    }
}
