package privarel

import androidx.fragment.app.Fragment
import app.analytics2.HitBoxTracker
import app.data.AppPreferences
import app.di.BiometricAuthenticationHelper
import app.di.CryptographyManagerProvider
import mvi.BaseViewModel
import mvi.UIEvent
import hu.jalbenex.core.domain.model.pap.biometricid.BiometricPromptScreenConfiguration
import hu.jalbenex.core.ui.pap.setupflow.util.SetupFlowHelper

/**
 * ViewModel for the biometric setup screen.
 *
 * @property setupFlowHelper Helper to continue the setup flow.
 * @property biometricAuthenticationHelper Helper to execute biometric authentication.
 * @property cryptographyManagerHelper Helper used for encryption.
 * @property persistentDataSource Storage for saving attributes persistently.
 * @property analyticsManager Analytics manager.
 */
class PrivaRelViewModel(
    val setupFlowHelper: SetupFlowHelper,
    val biometricAuthenticationHelper: BiometricAuthenticationHelper,
    val cryptographyManagerHelper: CryptographyManagerProvider,
    val persistentDataSource: AppPreferences,
    val analyticsManager: HitBoxTracker,
) : BaseViewModel<ViewState>(InitialState) {

    /** The code that is encrypted after a successful biometric authentication. */
    lateinit var authenticationCode: String

    /** Clears the pending biometric setup flag and posts the proceed event. */
    fun finishSetup() {
        if (persistentDataSource.isPrivaRelDisplayNeeded) {
            persistentDataSource.isPrivaRelDisplayNeeded = false
        }
        postQueuedEvent(ProceedEvent)
    }

    /**
     * Asks for the user's biometrics in [fragment]; on success the authentication code is stored encrypted with the
     * authenticated cipher and the setup goes on. A key that can no longer be used is dropped and the error shown.
     */
    fun enableBiometricAuthentication(fragment: Fragment) {
        try {
            biometricAuthenticationHelper.authenticate(
                fragment,
                cryptographyManagerHelper.getEncryptCipher(),
                EncryptAuthenticationCallback(this),
                NoOpViewModelAction(this),
                ViewModelTextHandler(this),
                BiometricPromptScreenConfiguration.SETUP
            )
        } catch (e: Exception) {
            cryptographyManagerHelper.deleteKey()
            postQueuedEvent(SetupFlowHelper.Dismissed)
        }
    }

    /** The user goes on without biometric authentication: nothing is stored, the setup goes on. */
    fun skipBiometricAuthentication() {
        finishSetup()
    }

    /** One time navigation event for when the user must be delegated to a new screen. */
    object ProceedEvent : UIEvent
}
