/*
 * Drives the change-pin screen as a state machine over PinState. It starts at ShowPinInput, checks
 * the current pin, takes and confirms the new one, then sends the change. Typed digits go through
 * checkPin, while loginWithBiometrics unlocks a stored pin with a keystore cipher and runs the
 * same steps on it. The pin field carries the checked current pin key from the check to the change
 * request. Outcomes leave as states, as DismissEvent or RetryEvent, or through eventQueue, which
 * forwards its changes to postQueuedEvent.
 */
package app.biometric

import hu.jalbenex.core.R
import android.util.Base64
import androidx.biometric.BiometricPrompt
import androidx.fragment.app.Fragment
import app.data.AppPreferences
import app.di.BiometricAuthenticationHelper
import app.di.CryptographyManagerHelper
import app.remote.ServiceResult
import hu.jalbenex.core.domain.model.pap.biometricid.BiometricPromptScreenConfiguration
import kotlinx.coroutines.withContext
import mvi.BaseViewModel
import mvi.IoDispatcher
import mvi.UiEvent
import pap.payment.PaymentFailedDialogHelper
import pin.state.BiometricVerification
import pin.state.ConfirmPin
import pin.state.EnterNewPin
import pin.state.EnterPin
import pin.state.PinState
import pin.state.ShowLoading
import pin.state.ShowPinInput
import pin.state.ShowPinLoading
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec

class PinChangeViewModel(
    val biometricAuthenticationHelper: BiometricAuthenticationHelper,
    val persistentDataSource: AppPreferences,
    val pinChangePresenter: PaymentInteractorHolder,
    val cryptographyManagerHelper: CryptographyManagerHelper
) : BaseViewModel<PinState>(ShowPinInput) {

    /**
     * Emitted by changePin when the change request does not succeed.
     */
    object RetryEvent : UiEvent

    object DismissEvent : UiEvent

    /**
     * Key of the current pin as last sent to postCheckPin or decrypted by the biometric prompt;
     * the change request uses it as the old pin and sends an empty string while it is null.
     */
    internal var pin: String? = null

    /**
     * PinChangeClickListener shows its dialog, and both pin checks turn a refused response into
     * the next state with it.
     */
    val eventQueue: PaymentFailedDialogHelper = PaymentFailedDialogHelper(
        onStateChanged = ::postQueuedEvent
    )

    // The pin blocked dialog of the screen
    val paymentFailedDialogHelper: PaymentFailedDialogHelper
        get() = eventQueue

    // The key that guards the pin stored for biometric sign-off
    val paymentCrypto: CryptographyManagerHelper
        get() = cryptographyManagerHelper

    // Checks the current pin with the user's biometrics; without a stored pin it is typed in instead.
    fun startBiometricVerification(fragment: Fragment) {
        // Both the stored flag and the IV are needed, since the cipher in loginWithBiometrics
        // cannot be set up without the IV.
        if (persistentDataSource.hasPaymentAuthorization && persistentDataSource.paymentAuthorizationVector != null) {
            loginWithBiometrics(fragment)
        } else {
            setState(EnterPin(null, false))
        }
    }

    // One step of the pin change with a typed pin: the current pin is checked, then the new pin is taken and
    // confirmed; the change is sent, or with biometrics the new pin is first stored under the biometric key.
    suspend fun checkPin(storeForBiometric: Boolean, pinCode: String) {
        val currentState = state
        if (currentState is EnterPin || currentState == ShowPinInput) {
            // Without a customer the step ends here, before any state change.
            val userId = persistentDataSource.customer?.customerID ?: return
            // Taken from EnterPin so the error states after the check carry it on; from
            // ShowPinInput it is false.
            val storedPinOutdated = (currentState as? EnterPin)?.storedPinOutdated ?: false
            setState(ShowPinLoading)
            // With storeForBiometric the value is sent as given; otherwise the key derived from
            // the pin and the customer id is sent instead.
            val pinKey = if (storeForBiometric) pinCode else cryptographyManagerHelper.derivePinKey(pinCode, userId)
            // Stored before the call so changePin can later send it as the old pin.
            pin = pinKey
            when (val result = withContext(IoDispatcher) { pinChangePresenter.paymentInteractor.postCheckPin(pinKey) }) {
                is ServiceResult.Success -> {
                    if (result.body.allowed) {
                        setState(EnterNewPin(null))
                    } else {
                        // A refused check is mapped by eventQueue to the next state, with the
                        // outdated and biometric flags passed along.
                        setState(eventQueue.checkPinResult(result.body, storedPinOutdated, storeForBiometric, true))
                    }
                }
                else -> setState(EnterPin(R.string.generic_error_message, storedPinOutdated))
            }
        } else when (currentState) {
            is EnterNewPin -> setState(ConfirmPin(pinCode))
            is ConfirmPin -> when {
                // A mismatch drops the first entry and asks for the new pin again with an error,
                // e.g. 1234 then 1243 returns to EnterNewPin.
                pinCode != currentState.firstPin -> setState(EnterNewPin(R.string.pin_change_confirmation_error))
                // With biometrics usable and an authorization stored, the plain new pin goes to
                // the BiometricVerification state instead of being sent here.
                biometricAuthenticationHelper.isBiometricAvailable() && persistentDataSource.hasPaymentAuthorization ->
                    setState(BiometricVerification(pin = pinCode))
                else -> changePin(pinCode)
            }
            else -> setState(EnterPin(null, false))
        }
    }

    // Sends the new pin (as its key) with the checked current one: done on success, else the new pin is asked again.
    private suspend fun changePin(newPin: String) {
        val userId = persistentDataSource.customer?.customerID ?: return
        setState(ShowPinLoading)
        // The new pin goes out as its derived key, and the old pin is the key that the check kept
        // in pin.
        val newPinKey = cryptographyManagerHelper.derivePinKey(newPin, userId)
        val result = withContext(IoDispatcher) { ChangePinCoroutine(pinChangePresenter, pin.orEmpty(), newPinKey)() }
        if (result is ServiceResult.Success) {
            emitEvent(DismissEvent)
        } else {
            emitEvent(RetryEvent)
        }
    }

    // The biometric prompt that stores the new pin: success changes the pin, an error goes back to pin entry.
    fun onBiometricUpdateSuccess(result: BiometricPrompt.AuthenticationResult) = BiometricResultHandler(this)(result)

    /**
     * Each call builds a new BiometricResetCallback bound to this view model and runs it.
     */
    fun onBiometricUpdateFailure() = BiometricResetCallback(this)()

    /**
     * Each call builds a new EnterKeyHandler bound to this view model and passes it the prompt's
     * error code and text.
     */
    fun onBiometricUpdateError(errorCode: Int, errString: CharSequence) = EnterKeyHandler(this)(errorCode, errString)

    /**
     * Decrypts the stored pin through a biometric prompt and feeds it into the pin change steps;
     * without a stored IV it does nothing.
     */
    fun loginWithBiometrics(fragment: Fragment) {
        persistentDataSource.paymentAuthorizationVector?.also {
            try {
                // The IV is stored as Base64 without line breaks and must be the one used when the
                // pin was encrypted, or GCM decryption fails.
                val iv = Base64.decode(it, Base64.NO_WRAP)
                // The cipher uses a 128-bit GCM tag and is set up before the prompt, so it goes
                // with the prompt and comes back in the result's crypto object.
                val cipher = Cipher.getInstance("AES/GCM/NoPadding").apply {
                    init(
                        Cipher.DECRYPT_MODE,
                        cryptographyManagerHelper.getOrCreateSecretKey(),
                        GCMParameterSpec(128, iv)
                    )
                }

                // On success the decrypted key becomes pin. A result without a cipher returns to
                // EnterPin marked outdated, and an authentication error returns to plain EnterPin.
                biometricAuthenticationHelper.authenticate(
                    fragment,
                    cipher,
                    { safeResult ->
                        safeResult.cryptoObject?.cipher?.also { validCipher ->
                            cryptographyManagerHelper.decryptToString(
                                Base64.decode(persistentDataSource.paymentAuthorization, Base64.NO_WRAP),
                                validCipher
                            ).also { key ->
                                pin = key
                                // Runs the same steps as checkPin with storeForBiometric fixed to
                                // true, so the decrypted key takes the place of typed digits and
                                // is sent as given.
                                launchExclusive {
                                    val storeForBiometric = true
                                    var pin: String = key
                                    val currentState = state
                                    if (currentState is EnterPin || currentState == ShowPinInput) {
                                        val userId = persistentDataSource.customer?.customerID
                                            ?: return@launchExclusive Unit

                                        val storedPinOutdated: Boolean =
                                            (state as? EnterPin)?.storedPinOutdated ?: false

                                        // Unlike checkPin, this path shows ShowLoading rather than
                                        // ShowPinLoading while the check runs.
                                        setState(ShowLoading)
                                        if (!storeForBiometric) {
                                            pin = cryptographyManagerHelper.derivePinKey(pin, userId)
                                        }
                                        this@PinChangeViewModel.pin = pin

                                        when (val result = withContext(IoDispatcher) { pinChangePresenter.paymentInteractor.postCheckPin(pin) }) {
                                            is ServiceResult.Success -> {
                                                val checkPinResponse = result.body
                                                if (checkPinResponse.allowed) {
                                                    setState(EnterNewPin(null))
                                                } else {
                                                    setState(
                                                        eventQueue.checkPinResult(
                                                            checkPinResponse,
                                                            storedPinOutdated,
                                                            storeForBiometric,
                                                            true
                                                        )
                                                    )
                                                }

                                            }
                                            else -> {
                                                setState(EnterPin(R.string.generic_error_message, storedPinOutdated))
                                            }
                                        }
                                    } else when (currentState) {
                                        is EnterNewPin -> setState(ConfirmPin(pin))
                                        is ConfirmPin -> {
                                            if (pin != currentState.firstPin) {
                                                setState(EnterNewPin(R.string.pin_change_confirmation_error))
                                            } else if (biometricAuthenticationHelper.isBiometricAvailable() && persistentDataSource.hasPaymentAuthorization) {
                                                setState(BiometricVerification(pin = pin))
                                            } else {
                                                // Sends the pin change request.
                                                launchExclusive {
                                                    withContext(IoDispatcher) {
                                                        ChangePinCoroutine(
                                                            pinChangePresenter,
                                                            this@PinChangeViewModel.pin.orEmpty(),
                                                            pin
                                                        )()
                                                    }
                                                }
                                            }
                                        }
                                        else -> setState(EnterPin(null, false))
                                    }
                                }
                            }
                        } ?: setState(EnterPin(null, true))
                    },
                    { },
                    onAuthenticationError = { _, _ -> setState(EnterPin(null, false)) },
                    configuration = BiometricPromptScreenConfiguration.INPUT
                )
            } catch (e: Exception) {
                // A failure while setting up the cipher or starting the prompt drops the key and
                // the stored pin, and asks for typed input with the biometric_revoke message,
                // marked outdated.
                cryptographyManagerHelper.deleteKey()
                persistentDataSource.paymentAuthorization = null
                setState(EnterPin(R.string.biometric_revoke, true))
            }
        }
    }
}
