/*
 * View model for entering a PIN to turn on biometric payment. It starts in EnterPin and exposes
 * its helpers so that PrivaRelCoroutine can check the PIN, run the biometric prompt and store
 * encrypted data.
 */
package lanbelix

import pinblocked.PinBlockedDialogHelper
import androidx.fragment.app.Fragment
import app.analytics2.HitBoxTracker
import app.data.AppPreferences
import app.di.BiometricAuthenticationHelper
import app.di.CryptographyManagerHelper
import mvi.BaseViewModel
import mvi.UIEvent
import pap.payment.PaymentFailedDialogHelper
import pin.state.EnterPin
import pin.state.PinState

class PinInputForUseBiometricsPresenter(
	val biometricAuthenticationHelper: BiometricAuthenticationHelper,
	val persistentDataSource: AppPreferences,
	val pinInputForUseBiometricsPresenter: PinPaymentChecker,
	val cryptographyManagerHelper: CryptographyManagerHelper,
	val analyticsManager: HitBoxTracker,
) : BaseViewModel<PinState>(EnterPin()) {

	/**
	 * The dialog helper receives this view model's postQueuedEvent, so the dialogs it triggers
	 * flow through the same event queue.
	 */
	val paymentFailedDialogHelper = PaymentFailedDialogHelper(::postQueuedEvent)
	val pinBlockedDialogHelper = PinBlockedDialogHelper()

	/**
	 * The setup runs through launchExclusive, and the coroutine takes the fragment that will host
	 * the biometric prompt.
	 */
	fun setUpBiometricEntryForPaap(fragment: Fragment, pin: String) = launchExclusive { PrivaRelCoroutine(this@PinInputForUseBiometricsPresenter, pin, fragment).run() }

	object PrivaRelCompleteEvent : UIEvent
}
