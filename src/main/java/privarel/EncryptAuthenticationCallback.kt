package privarel

import androidx.biometric.BiometricPrompt

/**
 * Callback invoked with the result of a successful biometric authentication: encrypts the authentication
 * code with the authenticated cipher, stores the encrypted data and finishes the setup.
 */
class EncryptAuthenticationCallback(
    private val viewModel: PrivaRelViewModel,
) : (BiometricPrompt.AuthenticationResult) -> Unit {
    override fun invoke(result: BiometricPrompt.AuthenticationResult) {
        val authenticationCode = viewModel.authenticationCode
        val encryptedData = result.cryptoObject?.cipher?.let {
            viewModel.cryptographyManagerHelper.encryptPlaintext(authenticationCode, it)
        }

        encryptedData?.let {
            viewModel.persistentDataSource.apply {
                paymentAuthorization = it.ciphertextInBase64
                paymentAuthorizationVector = it.initializationVectorInBase64
            }
        }

        viewModel.finishSetup()
    }
}
