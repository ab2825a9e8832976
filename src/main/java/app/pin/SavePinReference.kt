/*
 * Starts saving the PIN only while the view model is in the BiometricVerification state; in any
 * other state the authentication result is ignored.
 */
package app.pin

import androidx.biometric.BiometricPrompt

/**
 * Handles a successful biometric authentication result
 */
class SavePinReference(private val receiver: LanbeLixViewModel) : (BiometricPrompt.AuthenticationResult) -> Unit {
    override fun invoke(p1: BiometricPrompt.AuthenticationResult) {
        (receiver.state as? BiometricVerification)?.pin?.let { pin ->
            receiver.launchExclusive { receiver.savePinCall(pin, p1) }
        }
    }
}
