/*
 * Holds the payment and billing screen data, which the package's extension coroutines fill from
 * the PaymentInteractors presenter. These are the stored payment methods, the billing address
 * response, the default card id and the customer's name and email. A typical path sets the busy
 * state, runs a presenter call on IoDispatcher, stores the result, then calls buildScreenState.
 * That call moves the default card into place and emits PaymentDetailsDataReady. Outcomes the UI
 * must react to are posted as queued UIEvent objects. The state starts as PaymentDetailsLoading.
 */
package hu.jalbenex.core.ui.profile.paymentandbilling

import android.annotation.SuppressLint
import android.content.Context
import app.analytics2.HitBoxTracker
import app.data.AppPreferences
import app.di.LanguageManager
import app.ext.sha256Hex
import app.ext.sortByDefaultCard
import app.payment.factories.CustomerIdLambda
import app.payment.factories.CustomerLoadLambda
import app.payment.factories.PaymentAndBillingState
import app.payment.factories.PaymentDetailsDataReady
import app.payment.factories.PaymentDetailsLoading
import app.payment.factories.PaymentInteractors
import app.remote.ServiceResult
import com.adyen.checkout.components.core.PaymentMethodsApiResponse
import hu.jalbenex.core.data.network.model.payment.BillingAddressResponse
import hu.jalbenex.core.data.network.model.payment.HasPinResponse
import mvi.BaseViewModel
import mvi.IoDispatcher
import mvi.UIEvent
import hu.jalbenex.core.util.PaymentHelper
import javax.inject.Inject
import kotlinx.coroutines.withContext
import pap.payment.PaymentFailedDialogHelper
import pin.state.PaymentPinChecker

/**
 * Lint's StaticFieldLeak warning is suppressed because the view model keeps a Context as a field.
 */
@SuppressLint("StaticFieldLeak")
class PaymentAndBillingDetailsViewModel @Inject constructor(
    val paymentAndBillingDetailsPresenter: PaymentInteractors,
    val languageManager: LanguageManager,
    val context: Context,
    val paymentHelper: PaymentHelper,
    val persistentDataSource: AppPreferences,
    val checkPinHelper: PaymentPinChecker,
    val analyticsManager: HitBoxTracker,
) :
    BaseViewModel<PaymentAndBillingState>(PaymentDetailsLoading) {

    /**
     * Stays null until loaded, and buildScreenState passes it on even when null.
     */
    var paymentMethodsResponse: PaymentMethodsApiResponse? = null
    var billingAddressResponse: BillingAddressResponse? = null
    /**
     * Receives postQueuedEvent, so events from the failed-payment dialog helper go through the
     * same queue as this class's own events.
     */
    val eventQueue = PaymentFailedDialogHelper(::postQueuedEvent)
    /**
     * fullName and email are set only by applyBillingAddress.
     */
    var fullName: String? = null
    var email: String? = null
    /**
     * Uppercased default card id, used by buildScreenState to order the stored payment methods.
     */
    var selectedCardId: String? = null

    object FetchFailedEvent : UIEvent
    object FetchSucceededEvent : UIEvent

    object DisableFailedEvent : UIEvent
    object DisableSucceededEvent : UIEvent
    object UpdateFailedEvent : UIEvent
    data class OnHasPinResult(val hasPinResponse: HasPinResponse) : UIEvent


    object DefaultCardUnchangedEvent : UIEvent

    /**
     * An empty guid is sent as an empty string rather than hashed. If the customer call fails,
     * fetchDefaultCardId supplies the value, and the state is rebuilt afterwards.
     */
    suspend fun resolveSelectedCard(guid: String) {
        val hashed = if (guid.isEmpty()) "" else guid.sha256Hex()
        selectedCardId = when (val res = withContext(IoDispatcher) { CustomerIdLambda(paymentAndBillingDetailsPresenter, hashed) }) {
            is ServiceResult.Success -> res.body.defaultPaymentCardId?.uppercase()

            else -> fetchDefaultCardId()
        }
        setState(buildScreenState())
    }

    // Falls back to the current selection when the customer cannot be loaded.
    suspend fun fetchDefaultCardId(): String? {


        // Starting from the current selection means a failed customer load keeps it. That path
        // then always posts DefaultCardUnchangedEvent.
        var defaultCardId: String? = selectedCardId
        when (val res = withContext(IoDispatcher) { CustomerLoadLambda(paymentAndBillingDetailsPresenter, true) }) {
            is ServiceResult.Success -> {
                defaultCardId = res.body.defaultPaymentCardId?.uppercase()
            }
            else -> {}
        }

        // Both values being null also counts as unchanged.
        if (selectedCardId == defaultCardId) {
            postQueuedEvent(DefaultCardUnchangedEvent)
            return selectedCardId
        }

        return defaultCardId

    }

    // Moves the default card to its place in the stored payment methods before building the state.
    fun buildScreenState(): PaymentDetailsDataReady {
        // The sort runs only when both a card id and a response exist. It replaces
        // storedPaymentMethods on the held response, so later calls sort the already sorted list.
        selectedCardId?.let { cardId ->
            paymentMethodsResponse?.let { response ->
                response.storedPaymentMethods =
                    response.storedPaymentMethods?.let { sortByDefaultCard(cardId, it) }
            }
        }
        return PaymentDetailsDataReady(
            paymentMethodsResponse,
            billingAddressResponse
        )
    }

    /**
     * Merges the response with the customer stored in AppPreferences to get the name and email. It
     * does not set state, so callers must call buildScreenState afterwards.
     */
    fun applyBillingAddress(response: BillingAddressResponse) {
        val personalData =
            response.updatePersonalInformation(persistentDataSource.customer, context = context)
        fullName = personalData.fullName
        email = personalData.email
        billingAddressResponse = response
    }
}
