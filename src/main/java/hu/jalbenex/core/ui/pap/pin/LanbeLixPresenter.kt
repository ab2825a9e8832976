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
    private val persistentDataSource: AppPreferences,
    private val pinInputPresenter: PinRepository,
    private val cryptographyManagerHelper: CryptographyManagerHelper,
) : BaseViewModel<PinState>(ShowPinError) {

    val paymentFailedDialogHelper =
        PaymentFailedDialogHelper(this::postQueuedEvent)

    fun showBiometricPrompt(fragment: Fragment) {
        val persistentVectorPart = persistentDataSource.paymentAuthorizationVector ?: return

        try {
            val paymentAuthVector = Base64.decode(persistentVectorPart, Base64.NO_WRAP)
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
            cryptographyManagerHelper.deleteKey()
            persistentDataSource.setPaymentAuthorization(null)
            setState(EnterPin(R.string.action_failed_due_to_biometric_key_change_text, true))
        }
    }

    private fun onBiometricCheckSuccess(authButtonClickResult: BiometricPrompt.AuthenticationResult) {
        val cipher = authButtonClickResult.cryptoObject?.cipher
        if (cipher != null) {
            val encryptedPaymentAuthCode =
                Base64.decode(persistentDataSource.paymentAuthorization, Base64.NO_WRAP)
            val paymentAuthorizationCode =
                cryptographyManagerHelper.decryptToString(encryptedPaymentAuthCode, cipher)
            launch {
                pinInputPresenter(true, paymentAuthorizationCode)
            }
        } else {
            setState(EnterPin(null, true))
        }
    }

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
