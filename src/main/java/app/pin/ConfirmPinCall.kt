package app.pin

import hu.jalbenex.core.R

/**
 * Handles a PIN entered by the user.
 *
 * The first entry is kept and a confirmation is requested. A matching confirmation is verified with biometrics
 * when biometric authentication is available and a payment authorization is stored, otherwise the PIN is saved
 * directly. A different confirmation restarts the entry with an error message.
 *
 * @param pin The PIN entered by the user.
 */
suspend fun LanbeLixViewModel.confirmPinCall(pin: String) {
    when (val state = state) {
        is EnterPin -> {
            setState(ConfirmPin(pin))
        }

        is ConfirmPin -> {
            if (pin == state.firstPin) {
                if (biometricAuthenticationHelper.canAuthenticate() && persistentDataSource.hasPaymentAuthorization) {
                    setState(BiometricVerification(pin))
                } else {
                    launchExclusive { savePinCall(pin) }
                }
            } else {
                setState(EnterPin(R.string.invalid_password_confirm_error))
            }
        }

        else -> {
            setState(EnterPin())
        }
    }
}
