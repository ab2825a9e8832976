/*
 * Holds the dependencies that the PIN-creation fragment and this package's extension functions
 * reach through the view model. It starts in `EnterPin(null)`, so the screen opens without an
 * error, and it defines the success event that carries the authorization code.
 */
package hu.jalbenex.core.ui.pap.pin.create

import app.analytics2.HitBoxTracker
import app.di.BiometricAuthenticationHelper
import app.di.CryptographyManagerHelper
import hu.jalbenex.core.ui.pap.setupflow.util.SetupFlowHelper
import javax.inject.Inject
import mvi.BaseViewModel
import mvi.UiEvent
import pin.EnterPin
import pin.PinCreateState
import pin.PinPaymentHolder
import app.data.AppPreferences

class PinCreateViewModel @Inject constructor(
    val biometricAuthenticationHelper: BiometricAuthenticationHelper,
    val pinCreatePresenter: PinPaymentHolder,
    val setupFlowHelper: SetupFlowHelper,
    val cryptographyManagerHelper: CryptographyManagerHelper,
    val persistentDataSource: AppPreferences,
    val analyticsManager: HitBoxTracker,
) : BaseViewModel<PinCreateState>(
    EnterPin(null)
) {
    /**
     * Emitted after the PIN is stored; its code is the derived key, not the raw PIN.
     */
    data class PinSetSuccessfully(
        val paymentAuthorizationCode: String
    ) : UiEvent
}
