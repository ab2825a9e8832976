/*
 * Holds the options screen's state, which starts at the first no-arguments navigation action. It
 * also holds the collaborators that the PIN check and payment extensions call: the presenter for
 * post-paid requests, the PIN checker and analytics. The nested events are what those extensions
 * queue for the screen to handle.
 */
package hu.jalbenex.core.ui.pap.mivofen.options

import app.analytics2.HitBoxTracker
import app.fueling.nav.FuelingActionBase
import app.fueling.nav.FuelingInteractorHolder
import app.fueling.nav.NoArgsNavActionFirst
import hu.jalbenex.core.data.network.model.payment.HasPinResponse
import hu.jalbenex.core.domain.model.pap.PostPaymentData
import javax.inject.Inject
import mvi.BaseViewModel
import mvi.UIEvent
import pap.payment.PaymentFailedDialogHelper
import pin.state.PaymentPinChecker

class MivoFenOptionsViewModel @Inject constructor(
    val mivoFenOptionsPresenter: FuelingInteractorHolder,
    val checkPinHelper: PaymentPinChecker,
    val analyticsManager: HitBoxTracker,
) : BaseViewModel<FuelingActionBase>(initialState = NoArgsNavActionFirst) {

    data class OnHasPinResult(val hasPinResponse: HasPinResponse) : UIEvent
    data class PostPaymentDataReady(val postPaymentData: PostPaymentData) : UIEvent
    object ShowServiceUnavailable : UIEvent
    object ShowGenericError : UIEvent

    /**
     * Sends its dialog events through the same postQueuedEvent queue that the extensions post to.
     */
    private val eventDispatcher = PaymentFailedDialogHelper(::postQueuedEvent)

    // Shows the payment failed and pin blocked dialogs of the screen.
    val paymentFailedDialogHelper: PaymentFailedDialogHelper
        get() = eventDispatcher
}
