/*
 * Checks the entered PIN with the server by sending a key derived from the PIN and the stored
 * customer ID. If the server allows it, the code opens a biometric prompt with an encrypt cipher.
 * On success it encrypts the derived key with the authenticated cipher, stores the ciphertext and
 * IV in preferences, and posts a completion event. Refusals, errors and exceptions return the
 * screen to a PIN entry state.
 */
package lanbelix

import androidx.fragment.app.Fragment
import app.remote.ServiceResult
import lanbelix.PinInputForUseBiometricsPresenter.PrivaRelCompleteEvent
import hu.jalbenex.core.R
import mvi.IoDispatcher
import hu.jalbenex.core.domain.model.pap.biometricid.BiometricPromptScreenConfiguration
import kotlinx.coroutines.withContext
import pin.state.EnterPin
import pin.state.ShowPinInput

class PrivaRelCoroutine(
	private val presenter: PinInputForUseBiometricsPresenter,
	private val pin: String,
	private val fragment: Fragment
) {
	suspend fun run() {
		// With no stored customer or customer ID, the coroutine returns early and leaves the state
		// unchanged.
		val customer = presenter.persistentDataSource.customer ?: return
		val phoneNumber = customer.customerID ?: return

		presenter.setState(ShowPinInput)

		// Key derivation depends on both the PIN and the customer ID, so the same PIN gives
		// different keys for different customers.
		val customerKey = presenter.cryptographyManagerHelper.derivePinKey(pin, phoneNumber)

		val serviceResult = withContext(IoDispatcher) {
			presenter.pinInputForUseBiometricsPresenter.paymentInteractor.postCheckPin(customerKey)
		}

		if (serviceResult is ServiceResult.Success) {
			// The call succeeded but the server refused the PIN, so the failed dialog helper
			// chooses the next state.
			if (serviceResult.body.allowed) {
				try {
					presenter.biometricAuthenticationHelper.authenticate(
						fragment,
						presenter.cryptographyManagerHelper.getEncryptCipher(),
						onAuthenticationSucceeded = { authenticationResult ->
							val cipher = authenticationResult.cryptoObject?.cipher
							val encryptedData = cipher?.let {
								// Encryption uses the cipher returned by the authenticated prompt,
								// because that cipher has passed biometric unlock.
								presenter.cryptographyManagerHelper.encryptPlaintext(customerKey, it)
							}
							if (encryptedData != null) {
								// The ciphertext and the IV are both stored, because decryption
								// needs both values.
								presenter.persistentDataSource.paymentAuthorization = (
									encryptedData.ciphertextInBase64
								)
								presenter.persistentDataSource.paymentAuthorizationVector = (
									encryptedData.initializationVectorInBase64
								)
							}
							presenter.postQueuedEvent(PrivaRelCompleteEvent)
						},
						onAuthenticationFailed = {
						},
						onAuthenticationError = { code, msg ->
							presenter.setState(EnterPin())
						},
						configuration = BiometricPromptScreenConfiguration.SETUP
					)
				} catch (e: Exception) {
					// If setting up the prompt or cipher throws, the key is deleted and PIN entry
					// starts over.
					presenter.cryptographyManagerHelper.deleteKey()
					presenter.setState(EnterPin())
				}
			} else {
				presenter.setState(
					presenter.paymentFailedDialogHelper.handleCheckPinResponse(
						serviceResult.body,
						isPostPayment = false,
						isPreauthorization = false,
						isSubscription = false
					)
				)
			}
		} else {
			// A call that did not succeed shows the generic error on a fresh PIN entry state.
			presenter.setState(EnterPin(errorMessage = R.string.error))
		}
	}
}
