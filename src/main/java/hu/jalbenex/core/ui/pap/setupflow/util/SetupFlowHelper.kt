/*
 * Loads the data the payment setup flow needs and hands each outcome to the caller as a UiEvent.
 * Each loader runs its setupFlowPresenter request on IoDispatcher and then calls the caller's
 * callback or onResult. A successful result becomes an event that carries the response together
 * with the startingPoint, typeOfPayment and Bundle it was given, unchanged. Any other result
 * becomes Dismissed. The loaders never set the typeOfPayment field; only setTypeOfPayment does,
 * and shouldBackTwoSteps and PaymentMethodsLoaded read it.
 */
package hu.jalbenex.core.ui.pap.setupflow.util

import android.content.Context
import android.os.Bundle
import app.analytics2.HitBoxTracker
import com.adyen.checkout.components.core.Amount
import com.adyen.checkout.components.core.PaymentMethodsApiResponse
import kotlinx.coroutines.withContext
import app.data.AppPreferences
import app.di.LanguageManager
import app.di.formatResource
import hu.jalbenex.core.R
import hu.jalbenex.core.data.network.model.payment.HasPinResponse
import hu.jalbenex.core.data.network.model.payment.PaymentMethodsRequest
import hu.jalbenex.core.ui.pap.setupflow.intro.SetupFlowStartingPoint
import java.io.Serializable
import mvi.IoDispatcher
import mvi.UiEvent
import setupflow.payment.PaymentInteractorHolder
import app.remote.ServiceResult
import app.setupflow2.PaymentEventReference

/**
 * Loads the data needed by the payment setup flow and reports the outcome as UI events.
 */
class SetupFlowHelper(
    val context: Context,
    val setupFlowPresenter: PaymentInteractorHolder,
    val persistentDataSource: AppPreferences,
    val languageManager: LanguageManager,
    val analyticsManager: HitBoxTracker
) {

    // The kind of payment the finished setup flow was for
    var typeOfPayment: TypeOfPayment? = null
        private set

    /**
     * This is the only way to change typeOfPayment from outside, because its setter is private.
     * Until it is called, the field is null and shouldBackTwoSteps returns false.
     */
    fun setTypeOfPayment(typeOfPayment: TypeOfPayment) {
        this.typeOfPayment = typeOfPayment
    }

    // A subscription purchase goes on where it was started, without the setup completed screen
    fun shouldBackTwoSteps(): Boolean = typeOfPayment is TypeOfPayment.Subscription

    // Asked once the payment methods are loaded: whether the finished flow goes back to where it was started
    val loadPaymentMethods = PaymentMethodsLoaded()

    /**
     * Being inner, shouldLoad reads this helper's current typeOfPayment. It returns true after
     * setTypeOfPayment(Subscription(item)) and false for Fueling or when nothing was set.
     */
    inner class PaymentMethodsLoaded {
        fun shouldLoad(): Boolean = shouldBackTwoSteps()
    }

    /**
     * Builds a request from string resources and the current locale tag, then emits
     * OnPaymentMethodsResult on success or Dismissed otherwise.
     */
    suspend fun loadPaymentMethods(
        callback: (UiEvent) -> Unit,
        startingPoint: SetupFlowStartingPoint,
        typeOfPayment: TypeOfPayment,
        additionalData: Bundle? = null
    ) {
        // Value 0 with the currency taken from R.string.huf, so the request carries no real price.
        val amount = Amount()
        amount.value = 0
        amount.currency = context.resources.getString(R.string.huf)

        val request = PaymentMethodsRequest(
            amount = amount,
            shopperLocale = languageManager.getLocaleTag(),
            countryCode = context.resources.getString(R.string.country_code)
        )

        // Only the request runs on IoDispatcher. The callback runs after withContext returns, back
        // on the caller's coroutine context.
        val result = withContext(IoDispatcher) { setupFlowPresenter.getPaymentMethods(request) }
        when (result) {
            is ServiceResult.Success -> {
                callback(
                    OnPaymentMethodsResult(
                        paymentMethods = result.body,
                        startingPoint = startingPoint,
                        additionalData = additionalData,
                        typeOfPayment = typeOfPayment
                    )
                )
            }
            else -> {
                // Every non-success ServiceResult, of whatever subtype, is reported as Dismissed
                // with no error detail.
                callback(Dismissed)
            }
        }
    }

    data class OnPaymentMethodsResult(
        val paymentMethods: PaymentMethodsApiResponse,
        val startingPoint: SetupFlowStartingPoint,
        val additionalData: Bundle? = null,
        val typeOfPayment: TypeOfPayment
    ) : UiEvent

    data class BillingAddressDataReady(
        val fullName: String,
        val email: String,
        val hasSavedBillingAddress: Boolean,
        val startingPoint: SetupFlowStartingPoint,
        val additionalData: Bundle? = null,
        val typeOfPayment: TypeOfPayment
    ) : UiEvent

    data class OnHasPinResult(
        val hasPinResponse: HasPinResponse,
        val startingPoint: SetupFlowStartingPoint,
        val additionalData: Bundle? = null,
        val typeOfPayment: TypeOfPayment
    ) : UiEvent

    sealed class SetupFlowResult : Serializable {
        data class Success(@Transient val additionalData: Bundle? = null) : SetupFlowResult()

        data object Failure : SetupFlowResult()
    }

    /**
     * All three loaders share this event for any failure, so a receiver cannot tell which load
     * failed.
     */
    object Dismissed : UiEvent

    suspend fun loadBillingAddress(
        onResult: PaymentEventReference,
        startingPoint: SetupFlowStartingPoint,
        typeOfPayment: TypeOfPayment,
        bundle: Bundle? = null
    ) {
        // The flag is cleared before the request, so it stays false even when the request fails or
        // the flow is dismissed.
        persistentDataSource.isPapOnboardingFirstStart = false

        val result = withContext(IoDispatcher) { setupFlowPresenter.loadPaymentInfo() }
        when (result) {
            is ServiceResult.Success -> {
                val response = result.body
                val customer = persistentDataSource.customer
                // Missing names or e-mail in the response fall back to the stored customer
                val firstName = response.firstName ?: customer?.firstName
                val lastName = response.lastName ?: customer?.lastName
                val contactEmail = response.email ?: customer?.email
                // The elvis fallback applies only to null. For example, an empty e-mail in the
                // response is kept instead of the stored one, fails isNullOrBlank and dismisses
                // the flow.
                if (firstName.isNullOrBlank() || lastName.isNullOrBlank() || contactEmail.isNullOrBlank()) {
                    onResult(Dismissed)
                    return
                } else {
                    // The first and last names fill R.string.full_name in that order.
                    val fullName = formatResource(R.string.full_name, context, firstName, lastName)
                    // Only whether any saved address exists is passed on, not the addresses
                    // themselves.
                    val hasSavedBillingAddress = response.billingAddressList.isNotEmpty()
                    onResult(
                        BillingAddressDataReady(
                            fullName = fullName,
                            email = contactEmail,
                            hasSavedBillingAddress = hasSavedBillingAddress,
                            startingPoint = startingPoint,
                            additionalData = bundle,
                            typeOfPayment = typeOfPayment
                        )
                    )
                }
            }

            else -> {
                onResult(Dismissed)
            }
        }
    }

    /**
     * Fetches the payment settings and emits OnHasPinResult with the response body, or Dismissed
     * on any other result.
     */
    suspend fun checkHasPin(
        callback: (UiEvent) -> Unit,
        startingPoint: SetupFlowStartingPoint,
        typeOfPayment: TypeOfPayment,
        additionalData: Bundle? = null
    ) {
        val result = withContext(IoDispatcher) { setupFlowPresenter.getPaymentSettings() }
        when (result) {
            is ServiceResult.Success -> {
                callback(
                    OnHasPinResult(
                        hasPinResponse = result.body,
                        startingPoint = startingPoint,
                        additionalData = additionalData,
                        typeOfPayment = typeOfPayment
                    )
                )
            }
            else -> {
                callback(Dismissed)
            }
        }
    }

    /**
     * The same fixed event name is sent with null parameters whatever typeOfPayment is given.
     */
    fun logSetupFinished(typeOfPayment: TypeOfPayment) {
        analyticsManager.sendEvent("pap_setup_finished", null)
    }
}
