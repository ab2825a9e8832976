/*
 * Drives PIN entry for payment sign-off, with biometrics as a second way to supply the payment
 * authorization. A typed PIN goes straight to checkPinCoroutine2. For biometrics,
 * showBiometricPrompt builds an AES/GCM decrypt cipher from the stored IV and passes it to the
 * authentication helper. That helper's success callback decrypts the stored authorization and
 * checks it the same way as a typed PIN. onBiometricUpdateSuccess is the enrolment side: it writes
 * the ciphertext and IV into AppPreferences, the state both paths share. Failures fall back to
 * EnterPin states and clear that stored pair when the key can no longer be used.
 */
package hu.jalbenex.core.ui.pap.pin

import hu.jalbenex.core.R
import android.util.Base64
import androidx.biometric.BiometricPrompt
import androidx.fragment.app.Fragment
import mvi.BaseViewModel
import mvi.UIEvent
import hu.jalbenex.core.domain.model.pap.biometricid.BiometricPromptScreenConfiguration
import pap.payment.PaymentFailedDialogHelper
import pin.state.EnterPin
import pin.state.checkPinCoroutine2
import pin.state.PinRepository
import pin.state.PinState
import pin.state.ShowPinError
import app.di.BiometricAuthenticationHelper
import app.di.CryptographyManagerHelper
import app.data.AppPreferences
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec

class LanbeLixPresenter(
    val biometricAuthenticationHelper: BiometricAuthenticationHelper,
    val persistentDataSource: AppPreferences,
    val pinInputPresenter: PinRepository,
    private val cryptographyManagerHelper: CryptographyManagerHelper,
) : BaseViewModel<PinState>(ShowPinError) {

    /**
     * Events raised by the dialog helper go out through this view model's queued event channel.
     */
    val paymentFailedDialogHelper =
        PaymentFailedDialogHelper(this::postQueuedEvent)

    val eventQueue: PaymentFailedDialogHelper
        get() = paymentFailedDialogHelper

    val cipherManager: CryptographyManagerHelper
        get() = cryptographyManagerHelper

    // The encrypted payment authorization kept for biometric sign-off
    val biometricPersistenceDataSource = BiometricPersistence(persistentDataSource)

    class BiometricPersistence(private val persistentDataSource: AppPreferences) {
        // Biometric sign-off counts as enabled whenever an authorization is stored, whether or not
        // an IV is stored with it.
        fun isBiometricEnabled(): Boolean = persistentDataSource.hasPaymentAuthorization

        fun savePinHash(pinHash: String?) {
            persistentDataSource.paymentAuthorization = pinHash
            // A null value also drops the IV, so showBiometricPrompt later returns at its vector
            // check. A non-null value leaves the old IV in place.
            if (pinHash == null) persistentDataSource.paymentAuthorizationVector = null
        }
    }

    fun checkPin(pin: String, isNewPin: Boolean) {
        launch { checkPinCoroutine2(isNewPin, pin) }
    }

    // Stores the payment authorization encrypted under the biometric key, then the PIN screen can close
    fun onBiometricUpdateSuccess(paymentAuthorizationCode: String) {
        val encryptedData = cryptographyManagerHelper.encryptPlaintext(
            paymentAuthorizationCode, cryptographyManagerHelper.getEncryptCipher()
        )
        // Ciphertext and IV are stored as a Base64 pair, and the IV is needed later to rebuild the
        // decrypt cipher.
        persistentDataSource.paymentAuthorization = encryptedData.ciphertextInBase64
        persistentDataSource.paymentAuthorizationVector = encryptedData.initializationVectorInBase64
        emitEvent(PinVerifiedSuccessfully(paymentAuthorizationCode, false))
    }

    fun onBiometricUpdateFailure() {
        setState(EnterPin(null, false))
    }

    fun onBiometricUpdateError(errorCode: Int, errString: CharSequence) {
        // The PIN stays valid; only biometric sign-off is given up
        biometricPersistenceDataSource.savePinHash(null)
        setState(EnterPin(R.string.biometric_promo_error, false))
    }

    fun showBiometricPrompt(fragment: Fragment) {
        // With no stored IV there is nothing to decrypt, so no prompt is shown.
        val persistentVectorPart = persistentDataSource.paymentAuthorizationVector ?: return

        try {
            val paymentAuthVector = Base64.decode(persistentVectorPart, Base64.NO_WRAP)
            // Decryption needs the same key and the stored IV, with a 128-bit GCM tag.
            val cipher = Cipher.getInstance("AES/GCM/NoPadding")
            cipher.init(
                Cipher.DECRYPT_MODE,
                cryptographyManagerHelper.getOrCreateSecretKey(),
                GCMParameterSpec(128, paymentAuthVector)
            )

            biometricAuthenticationHelper.authenticate(
                fragment = fragment,
                cipher = cipher,
                onAuthenticationSucceeded = ::onBiometricCheckSuccess,
                onAuthenticationFailed = ::onBiometricCheckFailure,
                onAuthenticationError = ::onBiometricCheckError,
                configuration = BiometricPromptScreenConfiguration.INPUT
            )
        } catch (e: Exception) {
            // Any failure in decoding, cipher setup or starting the prompt removes the key and the
            // stored authorization, then returns to PIN entry with an explanatory message.
            cryptographyManagerHelper.deleteKey()
            biometricPersistenceDataSource.savePinHash(null)
            setState(EnterPin(R.string.action_failed_due_to_biometric_key_change_text, true))
        }
    }

    private fun onBiometricCheckSuccess(authButtonClickResult: BiometricPrompt.AuthenticationResult) {
        // Only the cipher unlocked by the prompt is used to decrypt the stored authorization.
        val cipher = authButtonClickResult.cryptoObject?.cipher
        if (cipher != null) {
            val encryptedPaymentAuthCode =
                Base64.decode(persistentDataSource.paymentAuthorization, Base64.NO_WRAP)
            val paymentAuthorizationCode =
                cryptographyManagerHelper.decryptToString(encryptedPaymentAuthCode, cipher)
            launch {
                checkPinCoroutine2(true, paymentAuthorizationCode)
            }
        } else {
            setState(EnterPin(null, true))
        }
    }

    /**
     * A rejected attempt leaves the state unchanged.
     */
    private fun onBiometricCheckFailure() {
    }

    private fun onBiometricCheckError(errorCode: Int, errString: CharSequence) {
        setState(EnterPin(null, false))
    }

    data class PinVerifiedSuccessfully(
        val paymentAuthorizationCode: String,
        val lanbeLixUpdateNeeded: Boolean,
    ) : UIEvent
}
