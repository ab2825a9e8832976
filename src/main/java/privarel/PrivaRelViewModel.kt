package privarel

import app.analytics2.HitBoxTracker
import app.data.AppPreferences
import app.di.BiometricAuthenticationHelper
import app.di.CryptographyManagerProvider
import mvi.BaseViewModel
import mvi.UIEvent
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

    /** One time navigation event for when the user must be delegated to a new screen. */
    object ProceedEvent : UIEvent
}
