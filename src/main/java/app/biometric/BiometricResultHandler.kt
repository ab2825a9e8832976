/*
 * Handles a successful biometric prompt during a PIN change. It takes the pending PIN from the
 * view model's BiometricVerification state and changes the PIN through the presenter. On success
 * it stores the new value, encrypted with the prompt's cipher, in persistent storage; on failure
 * it returns to EnterPin with a general error.
 */
package app.biometric

import hu.jalbenex.core.R
import androidx.biometric.BiometricPrompt
import app.remote.ServiceResult
import pin.state.BiometricVerification
import pin.state.EnterPin
import pin.state.ShowPinLoading

/**
 * Callback invoked when biometric authentication completes. Changes the PIN and, on success,
 * stores the new PIN encrypted with the cipher of the authentication result.
 */
class BiometricResultHandler(private val receiver: PinChangeViewModel) : ((BiometricPrompt.AuthenticationResult) -> Unit) {

    override fun invoke(cryptoResult: BiometricPrompt.AuthenticationResult) {
        val state = receiver.state
        if (state is BiometricVerification) {
            // Without a pending PIN there is nothing to change, so the result is ignored.
            val newPin = state.pin ?: return
            receiver.launchExclusive {
                val customerID = receiver.persistentDataSource.customer?.customerID ?: return@launchExclusive Unit
                receiver.state = ShowPinLoading
                val newPIN = receiver.cryptographyManagerHelper.derivePinKey(newPin, customerID)
                // The old value is receiver.pin, or an empty string when that is null. The new
                // value is the one derived from the entered PIN and the customer ID, not the raw
                // digits.
                val result = ChangePinCoroutine(receiver.pinChangePresenter, receiver.pin.orEmpty(), newPIN)()
                if (result is ServiceResult.Success) {
                    // If the result has no crypto object or cipher, nothing is stored, but the
                    // retry event is still emitted.
                    cryptoResult?.run {
                        cryptoObject?.run { cipher }
                            ?.let { receiver.cryptographyManagerHelper.encryptPlaintext(newPIN, it) }
                    }?.let {
                        receiver.persistentDataSource.paymentAuthorization = it.ciphertextInBase64
                        receiver.persistentDataSource.paymentAuthorizationVector = it.initializationVectorInBase64
                    }
                    receiver.emitEvent(PinChangeViewModel.RetryEvent)
                } else {
                    receiver.state = EnterPin(
                        errorMessage = R.string.common_error_general,
                        storedPinOutdated = false
                    )
                }
            }
        }
    }
}
