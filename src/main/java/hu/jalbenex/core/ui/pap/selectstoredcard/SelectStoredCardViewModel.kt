/*
 * Keeps the card selection screen's data across view recreation: the sorted cards, their ids, the
 * chosen card id and the cached payment methods. At construction it wires checkPinHelper's
 * callbacks, so a has-PIN answer or failure reaches the fragment as a queued UI event.
 */
package hu.jalbenex.core.ui.pap.selectstoredcard

import app.analytics2.HitBoxTracker
import android.annotation.SuppressLint
import com.adyen.checkout.components.core.PaymentMethodsApiResponse
import hu.jalbenex.core.data.network.model.payment.HasPinResponse
import mvi.BaseViewModel
import mvi.UIEvent
import hu.jalbenex.core.domain.model.pap.paymentandbilling.StoredCard
import hu.jalbenex.core.util.PaymentHelper
import pap.payment.PaymentFailedDialogHelper
import pin.state.PaymentPinChecker
import normevel.CardSelectionState
import normevel.IdleState
import normevel.PaymentDependencies

@SuppressLint("StaticFieldLeak")
class SelectStoredCardViewModel(
    val analyticsManager: HitBoxTracker,
    val selectStoredCardPresenter: PaymentDependencies,
    val paymentHelper: PaymentHelper,
    val checkPinHelper: PaymentPinChecker
) : BaseViewModel<CardSelectionState>(IdleState) {

    /**
     * Must be set through updateStoredCards before it is read.
     */
    lateinit var storedCardList: List<StoredCard>
    var cardIds: List<String>? = null
    var selectedCardId: String? = null
    var paymentMethodsResponse: PaymentMethodsApiResponse? = null

    /**
     * Posts its events through the same queue as the PIN check callbacks.
     */
    internal val eventDispatcher: PaymentFailedDialogHelper =
        PaymentFailedDialogHelper(::postQueuedEvent)

    init {
        checkPinHelper.onHasPinResult = { postQueuedEvent(OnHasPinResult(it)) }
        // The screen shows the generic error toast for CardsLoadedEvent
        checkPinHelper.onHasPinFailure = { postQueuedEvent(CardsLoadedEvent) }
    }

    // Selected cards come first
    fun updateStoredCards(storedPaymentMethodList: List<StoredCard>) {
        // true sorts above false and the sort is stable, so [A, B selected, C] becomes [B, A, C].
        storedCardList = storedPaymentMethodList.sortedByDescending { it.isSelected }
        // The ids are strings in the same order as storedCardList.
        cardIds = storedCardList.map { it.storedPaymentMethod.id.toString() }
    }

    object CardsLoadedEvent : UIEvent

    data class OnHasPinResult(val hasPinResponse: HasPinResponse) : UIEvent

    object RefreshCardsEvent : UIEvent

}
