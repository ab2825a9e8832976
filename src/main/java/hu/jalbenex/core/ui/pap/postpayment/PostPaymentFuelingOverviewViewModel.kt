/*
 * Drives the overview in steps. loadTransaction fetches the summary and fills fuelingTransaction
 * and amount. fetchHasPin then finds a hashed PIN, or asks whether a PIN exists, and
 * loadPaymentMethods requests methods for that amount. The state moves between LoadingState and
 * LoadedState, while outcomes the screen must act on go out as UiEvents.
 * dropInConfigurationFactory builds the payment bundle from an amount and optional extra data
 * supplied by its caller.
 */
package hu.jalbenex.core.ui.pap.postpayment

import android.annotation.SuppressLint
import android.content.Context
import app.analytics2.HitBoxTracker
import android.os.Bundle
import app.ext.getLanguageManager
import app.remote.ServiceResult
import com.adyen.checkout.components.core.Amount
import com.adyen.checkout.components.core.PaymentMethodsApiResponse
import hu.jalbenex.core.R
import hu.jalbenex.core.data.network.model.payment.HasPinResponse
import hu.jalbenex.core.data.network.model.payment.PaymentMethodsRequest
import hu.jalbenex.core.domain.model.pap.summary.FuelingTransaction
import hu.jalbenex.core.util.PaymentHelper
import kotlinx.coroutines.withContext
import mvi.BaseViewModel
import mvi.IoDispatcher
import mvi.UiEvent
import of.PaymentMethodsFetcher
import of.fetchPaymentMethods
import overview.InitialState
import overview.LoadedState
import overview.LoadingState
import overview.PostPaymentFuelingOverviewViewState
import paymentflow.FuelingStatusEvent
import pap.payment.FuelingPollingPresenter
import pin.state.PaymentPinChecker

// Post-payment overview: loads the finished fueling transaction, then asks for the PIN and the payment methods
// so that the customer can pay for it.
@SuppressLint("StaticFieldLeak")
class PostPaymentFuelingOverviewViewModel(
    val summaryPollingHelperPresenter: FuelingPollingPresenter,
    val appContext: Context,
    val overviewPresenter: PaymentMethodsFetcher,
    val checkPinHelper: PaymentPinChecker,
    val analyticsManager: HitBoxTracker,
    paymentHelper: PaymentHelper,
) : BaseViewModel<PostPaymentFuelingOverviewViewState>(InitialState) {

    /**
     * Once this is set, fetchHasPin skips the PIN check and goes straight to the payment methods.
     */
    var hashedPin: String? = null
    var fuelingTransaction: FuelingTransaction? = null
    /**
     * Set only by a successful loadTransaction. While it is null, loadPaymentMethods returns
     * without doing anything.
     */
    var amount: Amount? = null
    /**
     * When present, its paymentAuthorizationCode takes precedence over hashedPin, and fetchHasPin
     * writes the code it settles on back into it.
     */
    var additionalData: Bundle? = null
    val paymentTypeChecker = PaymentTypeChecker(isPostPayment = true)
    /**
     * Guards sendEvaluationCallEventOnce. It lives as long as this view model, so it resets only
     * when a new instance is created.
     */
    private var evaluationCallEventSent = false

    val dropInConfigurationFactory = DropInConfigurationFactory(paymentHelper)

    // The drop-in's options for this payment, on top of the payment's own arguments
    class DropInConfigurationFactory(private val paymentHelper: PaymentHelper) {
        // isPostPayment is passed inverted as the request's second argument, and a null
        // additionalData is replaced by an empty Bundle.
        fun create(
            amount: Amount,
            shouldShowStoredCards: Boolean,
            isPostPayment: Boolean,
            isRecurringPayment: Boolean,
            additionalData: Bundle?,
            paymentType: PaymentHelper.TypeOfPayment,
        ): Bundle = paymentHelper.getPaymentRequest(amount, !isPostPayment, false, isRecurringPayment, additionalData ?: Bundle(), paymentType).apply {
            // This key is put after the helper has built its bundle, so it overrides any value the
            // helper stored under it.
            putBoolean("KEY_SHOW_STORED_PAYMENT_METHODS", shouldShowStoredCards)
        }
    }

    class PaymentTypeChecker(private val isPostPayment: Boolean) {
        /**
         * Returns the flag the checker was built with, and this view model always builds it with
         * true.
         */
        fun isPayment(): Boolean = isPostPayment
    }

    /**
     * HasPinLoaded and PaymentMethodsLoaded carry results to the screen. Reload reports a failed
     * PIN check or payment method load, and PollingFailed reports a failed transaction load.
     */
    data class HasPinLoaded(val response: HasPinResponse) : UiEvent
    object Reload : UiEvent
    data class PaymentMethodsLoaded(val paymentMethods: PaymentMethodsApiResponse) : UiEvent
    object PollingFailed : UiEvent

    fun updateState(viewState: PostPaymentFuelingOverviewViewState) {
        state = viewState
    }

    fun loadTransaction(transactionId: String) {
        launch {
            state = LoadingState
            val result = withContext(IoDispatcher) {
                summaryPollingHelperPresenter.fuelingInteractor.getFuelingTransactionSummary(transactionId)
            }
            if (result is ServiceResult.Success) {
                val transaction = result.body
                // Nothing put in the tank, or given up by the pump: nothing to pay (the summary's polling reads it so too)
                if (transaction.amount == 0L || transaction.aborted == true) return@launch emitEvent(FuelingStatusEvent.Aborted(transaction.reservedAmount))
                fuelingTransaction = transaction
                // Kept for loadPaymentMethods, which returns early without it.
                amount = Amount(transaction.currency, transaction.amount ?: 0L)
                state = LoadedState(transaction)
            } else {
                // A failed load still leaves the loading state, with no transaction, and the
                // screen learns of the failure through PollingFailed.
                state = LoadedState(null)
                emitEvent(PollingFailed)
            }
        }
    }

    // With the hashed PIN at hand (the fueling's, or the one just typed) the payment methods follow at once; otherwise
    // whether a PIN is set decides.
    fun fetchHasPin() {
        launch {
            // The code in additionalData wins. For example, if additionalData holds "x" and
            // hashedPin is null, hashedPin becomes "x" and the payment methods load.
            val code = additionalData?.getString("paymentAuthorizationCode") ?: hashedPin
            if (code != null) {
                hashedPin = code
                // Writing the code back means additionalData and hashedPin hold the same code for
                // later reads.
                additionalData?.putString("paymentAuthorizationCode", code)
                loadPaymentMethods()
            } else {
                state = LoadingState
                // The answer arrives only through the callbacks' events, and LoadedState is set as
                // soon as checkPin returns.
                checkPinHelper.checkPin(
                    { emitEvent(HasPinLoaded(it)) },
                    { emitEvent(Reload) }
                )
                state = LoadedState(fuelingTransaction)
            }
        }
    }

    suspend fun loadPaymentMethods() {
        // Returns before any state change when no amount is known, as after a failed or aborted
        // loadTransaction.
        val currentAmount = amount ?: return
        state = LoadingState
        val request = PaymentMethodsRequest(
            amount = currentAmount,
            shopperLocale = appContext.getLanguageManager().getLanguageCode(),
            countryCode = appContext.resources.getString(R.string.locale)
        )
        val result = withContext(IoDispatcher) { overviewPresenter.fetchPaymentMethods(request) }
        // The state goes back to loaded before either event is emitted, on success and on failure
        // alike.
        state = LoadedState(fuelingTransaction)
        if (result is ServiceResult.Success) {
            emitEvent(PaymentMethodsLoaded(result.body))
        } else {
            emitEvent(Reload)
        }
    }

    // The rounded amount of the first shown transaction is reported once per screen.
    fun sendEvaluationCallEventOnce(roundedAmount: Float) {
        if (evaluationCallEventSent) return
        evaluationCallEventSent = true
        analyticsManager.sendEvent("pap_post_payment_evaluation_call", mapOf("amount" to roundedAmount))
    }
}
