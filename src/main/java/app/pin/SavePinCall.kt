/*
 * Saves a new PIN. It derives a key from the PIN and the customer ID, posts the key on the IO
 * dispatcher, and on success stores the key encrypted when a biometric cipher is given, then
 * navigates back.
 */
package app.pin

import hu.jalbenex.core.R
import androidx.biometric.BiometricPrompt
import app.remote.ServiceResult
import kotlinx.coroutines.withContext
import mvi.IoDispatcher

suspend fun LanbeLixViewModel.savePinCall(arg: String, cryptoHolder: BiometricPrompt.AuthenticationResult? = null) {
    // Without a stored customer ID the function returns at once and the state stays as it was.
    val customerId = persistentDataSource.customer?.customerID ?: return
    setState(DismissAction)
    val hashedPin = cryptographyManagerHelper.derivePinKey(arg, customerId)
    val postResetPinApiResult = withContext(IoDispatcher) {
        pinResetPresenter.paymentInteractor.postResetPin(hashedPin)
    }
    if (postResetPinApiResult is ServiceResult.Success) {
        val encryptedPin = cryptoHolder?.cryptoObject?.cipher?.let {
            cryptographyManagerHelper.encryptPlaintext(hashedPin, it)
        }
        // Without a cipher, as on the non-biometric path, the stored authorization stays as it
        // was.
        if (encryptedPin != null) {
            persistentDataSource.paymentAuthorization = encryptedPin.ciphertextInBase64
            persistentDataSource.paymentAuthorizationVector = encryptedPin.initializationVectorInBase64
        }
        emitEvent(LanbeLixViewModel.NavigateBack)
    } else {
        setState(EnterPin(R.string.pin_error_try_again))
    }
}
