package app.biometric

import hu.jalbenex.core.R
import android.util.Base64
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
import pin.state.ShowPinError
import pin.state.ShowPinInput
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec

class PinChangeViewModel(
    val biometricAuthenticationHelper: BiometricAuthenticationHelper,
    val persistentDataSource: AppPreferences,
    val pinChangePresenter: PaymentInteractorHolder,
    val cryptographyManagerHelper: CryptographyManagerHelper
) : BaseViewModel<PinState>(ShowPinError) {

    object RetryEvent : UiEvent

    object DismissEvent : UiEvent

    internal var pin: String? = null

    val eventQueue: PaymentFailedDialogHelper = PaymentFailedDialogHelper(
        onStateChanged = ::postQueuedEvent
    )

    fun loginWithBiometrics(fragment: Fragment) {
        persistentDataSource.paymentAuthorizationVector?.also {
            try {
                val iv = Base64.decode(it, Base64.NO_WRAP)
                val cipher = Cipher.getInstance("AES/GCM/NoPadding").apply {
                    init(
                        Cipher.DECRYPT_MODE,
                        cryptographyManagerHelper.getOrCreateSecretKey(),
                        GCMParameterSpec(128, iv)
                    )
                }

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
                                launchExclusive {
                                    val storeForBiometric = true
                                    var pin: String = key
                                    val currentState = state
                                    if (currentState is EnterPin || currentState == ShowPinInput) {
                                        val userId = persistentDataSource.customer?.customerID
                                            ?: return@launchExclusive Unit

                                        val storedPinOutdated: Boolean =
                                            (state as? EnterPin)?.storedPinOutdated ?: false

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
                cryptographyManagerHelper.deleteKey()
                persistentDataSource.paymentAuthorization = null
                setState(EnterPin(R.string.biometric_revoke, true))
            }
        }
    }
}
