package hu.jalbenex.core.ui.pap.pin.change

import app.data.AppPreferences

// The pin kept for biometric sign-off, as the pin change screen reads and clears it.

// A pin is stored under the biometric key, so the current pin can be checked with biometrics.
fun AppPreferences.isBiometricUpgradeRequired(): Boolean =
    hasPaymentAuthorization && paymentAuthorizationVector != null

// Stores the encrypted pin; null drops it together with its initialization vector.
fun AppPreferences.setStoredPin(encryptedPin: String?) {
    paymentAuthorization = encryptedPin
    if (encryptedPin == null) paymentAuthorizationVector = null
}
