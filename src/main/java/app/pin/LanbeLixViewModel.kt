/*
 * View model for setting a PIN, starting in the EnterPin state. It exposes its injected helpers
 * and sends PIN entry and biometric prompt callbacks to extension functions and callable reference
 * classes.
 */
package app.pin

import androidx.biometric.BiometricPrompt
import app.data.PersistentDataSource
import app.di.BiometricAuthenticationHelper
import app.di.PaymentCrypto
import mvi.BaseViewModel
import mvi.UiEvent

class LanbeLixViewModel(
    val biometricAuthenticationHelper: BiometricAuthenticationHelper,
    val pinResetPresenter: PinResetPresenter,
    val cryptographyManagerHelper: PaymentCrypto,
    val persistentDataSource: PersistentDataSource,
) : BaseViewModel<ViewAction>(EnterPin()) {
    val biometricHelper get() = biometricAuthenticationHelper

    val cryptoManager get() = cryptographyManagerHelper

    suspend fun confirmPin(pin: String) = confirmPinCall(pin)

    /**
     * Saves the PIN held in the BiometricVerification state, passing the result along so its
     * cipher can encrypt the derived key.
     */
    fun onBiometricUpdateSuccess(result: BiometricPrompt.AuthenticationResult) = SavePinReference(this)(result)

    /**
     * Does nothing, because the handler returns Unit.
     */
    fun onBiometricUpdateFailure() = PresenterDisposeReference(this)()

    fun onBiometricUpdateError(errorCode: Int, errString: CharSequence) =
        KeyInputHandler(2, this, LanbeLixViewModel::class.java, "onBiometricUpdateError", "", 0)(errorCode, errString)

    object PinSetSuccess : UiEvent

    object NavigateBack : UiEvent
}
