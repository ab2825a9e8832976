/*
 * Runs when biometric authentication succeeds. If the result carries a cipher, it encrypts the PIN
 * with it and saves the Base64 ciphertext and initialization vector in the presenter's persistent
 * data source. It then always emits PinVerifiedSuccessfully with the plain PIN and false.
 */
package pin.state

import androidx.biometric.BiometricPrompt.AuthenticationResult
import app.di.encryptPlaintext
import hu.jalbenex.core.ui.pap.pin.LanbeLixPresenter

class AuthResultHandler(
    private val pinViewModel: LanbeLixPresenter,
    private val pinText: String
) : (AuthenticationResult) -> Unit {
    override fun invoke(authenticationResult: AuthenticationResult) {
        val encryptedData =
            authenticationResult.cryptoObject?.cipher?.let { cipher -> encryptPlaintext(pinText, cipher) }
        // With no crypto object or no cipher, nothing is saved, but the success event is still
        // emitted.
        if (encryptedData != null) {
            val ciphertextInBase64 = encryptedData.ciphertextInBase64
            val dataSource = pinViewModel.persistentDataSource
            dataSource.paymentAuthorization = ciphertextInBase64
            dataSource.paymentAuthorizationVector = encryptedData.initializationVectorInBase64
        }
        pinViewModel.emitEvent(
            LanbeLixPresenter.PinVerifiedSuccessfully(
                pinText, false
            )
        )
    }
}
