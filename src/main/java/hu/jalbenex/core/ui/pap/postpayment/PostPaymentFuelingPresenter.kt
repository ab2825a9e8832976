/*
 * Drives the post-payment fueling screen by checking the user's PIN and loading payment methods
 * for the current amount. Results reach the UI as queued events, while the screen state switches
 * between loading and default. Summary polling and payment-failure dialogs send their events
 * through the same postQueuedEvent queue. Set amount before calling loadPaymentMethods.
 */
package hu.jalbenex.core.ui.pap.postpayment

import app.analytics2.HitBoxTracker
import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import com.adyen.checkout.components.core.Amount
import com.adyen.checkout.components.core.PaymentMethodsApiResponse
import app.ext.getLanguageManager
import app.ext.sortByDefaultCard
import fueling.DefaultState
import fueling.LoadingState
import of.PaymentMethodsFetcher
import of.fetchPaymentMethods
import fueling.PinCancelCallback
import fueling.PinSuccessCallback
import fueling.PostPaymentFuelingState
import app.dashboard.actions.DashboardEventHandler
import hu.jalbenex.core.R
import hu.jalbenex.core.data.network.model.payment.HasPinResponse
import hu.jalbenex.core.data.network.model.payment.PaymentMethodsRequest
import hu.jalbenex.core.domain.model.pap.summary.FuelingTransaction
import hu.jalbenex.core.util.PaymentHelper
import kotlinx.coroutines.withContext
import mvi.BaseViewModel
import mvi.IoDispatcher
import mvi.UIEvent
import pin.state.PaymentPinChecker
import pap.payment.FuelingPollingPresenter
import pap.payment.PaymentFailedDialogHelper
import pap.payment.SummaryPollingHelper
import app.remote.ServiceResult
import app.data.AppPreferences

@SuppressLint("StaticFieldLeak")
class PostPaymentFuelingPresenter(
    summaryPollingHelperPresenter: FuelingPollingPresenter,
    val appContext: Context,
    val overviewPresenter: PaymentMethodsFetcher,
    val checkPinHelper: PaymentPinChecker,
    val paymentHelper: PaymentHelper,
    val persistentDataSource: AppPreferences,
    val analyticsManager: HitBoxTracker
) : BaseViewModel<PostPaymentFuelingState>(
    DefaultState
) {
    var savedState: Bundle? = null
    var fuelingTransaction: FuelingTransaction? = null
    var amount: Amount? = null
    var transactionId: String? = null
    var hasPin: Boolean = false

    /**
     * The outcome reaches this presenter only through the success and cancel callbacks, each built
     * around this instance.
     */
    suspend fun checkPin() {
        val previousState = this.state
        this.state = LoadingState
        checkPinHelper.checkPin(PinSuccessCallback(this), PinCancelCallback(this))
        // Restore whatever state was shown before the PIN check started
        this.state = previousState
    }

    object PaymentMethodsError : UIEvent

    data class OnHasPinResult(val hasPinResponse: HasPinResponse) : UIEvent

    data class PaymentMethodDataReady(
        val paymentMethods: PaymentMethodsApiResponse,
        val amount: Amount
    ) : UIEvent

    object SummaryPollingIdle : UIEvent

    /**
     * Events from the payment-failed dialog go into the same queue as the presenter's own events.
     */
    val eventHandler = PaymentFailedDialogHelper(::postQueuedEvent)

    /**
     * A finished poll posts PaymentMethodsError and a partial one posts SummaryPollingIdle, while
     * a loaded transaction is handed to a DashboardEventHandler built with this presenter.
     */
    val summaryPollingHelper = SummaryPollingHelper(
        summaryPollingHelperPresenter,
        finishedState = PaymentMethodsError,
        partialState = SummaryPollingIdle,
        onStateChanged = ::postQueuedEvent,
        onTransactionLoaded = { DashboardEventHandler(this, 1)(it) }
    )

    suspend fun loadPaymentMethods() {
        state = LoadingState

        // The amount is read once, so the request and the PaymentMethodDataReady event carry the
        // same value. A null amount throws at the !! below, after the state is already
        // LoadingState.
        val currentAmount = amount
        val languageCode = appContext.getLanguageManager().getLanguageCode()
        val country = appContext.resources.getString(R.string.locale)

        val paymentMethodRequest = PaymentMethodsRequest(
            amount = currentAmount!!,
            shopperLocale = languageCode,
            countryCode = country
        )

        // The network fetch runs on IoDispatcher and the method resumes with its result.
        val result = withContext(IoDispatcher) { overviewPresenter.fetchPaymentMethods(paymentMethodRequest) }

        if (result is ServiceResult.Success) {
            // If there is no customer or default card id, the stored methods keep the order the
            // service returned.
            val response = result.body
            // Put the customer's default card first among the stored methods
            persistentDataSource.customer?.defaultPaymentCardId?.let { id ->
                response.storedPaymentMethods = response.storedPaymentMethods?.let { sortByDefaultCard(id, it) }
            }

            postQueuedEvent(PaymentMethodDataReady(response, currentAmount))
            state = DefaultState
        } else {
            postQueuedEvent(PaymentMethodsError)
            state = DefaultState
        }
    }

}
