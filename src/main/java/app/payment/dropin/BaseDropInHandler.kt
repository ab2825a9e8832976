/*
 * Provides the shared base for drop-in payment services: subclasses supply payment arguments,
 * network calls and store or 3DS policy, and this class turns back-end answers into drop-in
 * results. onSubmit hands each submission to PaymentDetailsSubmission, which writes the handler's
 * mutable fields, calls submitPayments and uses the companion helpers to save the default card and
 * map the answer. The lateinit collaborators must be assigned before the first submission.
 */
package app.payment.dropin

import app.analytics2.HitBoxTracker
import app.bundle.BasePaymentArgs
import app.data.AppPreferences
import com.adyen.checkout.dropin.DropInService as DropInServiceBase
import com.adyen.checkout.dropin.ErrorDialog as ErrorDialogData
import app.ext.sha256Hex
import app.model.PaymentBase
import app.remote.ServiceResult
import app.remote.CustomerInteractor
import com.adyen.checkout.components.core.ActionComponentData
import com.adyen.checkout.components.core.action.Action
import com.adyen.checkout.dropin.DropInServiceResult
import hu.jalbenex.core.data.network.model.BaseResponse
import hu.jalbenex.core.data.network.model.payment.PaymentsResponse
import hu.jalbenex.core.util.analytics.event.payment.Card
import kotlinx.coroutines.launch
import org.json.JSONObject
import state.PaymentComponentState

abstract class BaseDropInHandler<T : PaymentBase, P : Enum<P>,
    ADT : BasePaymentArgs> : DropInServiceBase() {

    companion object {
        /**
         * Saves the SHA-256 hex of additionalData's recurring.recurringDetailReference as the
         * default card id only when the override is exactly true, storePaymentMethod is set and
         * hashing gives a value. A null payment or a missing key at either level ends silently.
         * PaymentDetailsSubmission compares hashed stored ids against defaultPaymentCardId in this
         * same form.
         */
        suspend fun storeRecurringDetailIfNeeded(
            dropInHandler: BaseDropInHandler<*, *, *>,
            payment: JSONObject?,
            storePaymentMethod: Boolean
        ) {
            payment?.let {
                (
                    if (it.has("additionalData")) {
                        it.getJSONObject("additionalData")
                    } else {
                        null
                    }
                    )?.let { additionalData ->
                    (
                        if (additionalData.has("recurring.recurringDetailReference")) {
                            additionalData.getString(
                                "recurring.recurringDetailReference"
                            )
                        } else {
                            null
                        }
                        )?.let { recurringDetailReference ->
                        recurringDetailReference.sha256Hex().also { sha256Hex ->
                            if (dropInHandler.getStorePaymentMethodOverride() == true &&
                                storePaymentMethod &&
                                sha256Hex != null
                            ) {
                                dropInHandler.customerInteractor.patchDefaultPaymentCardId(sha256Hex)
                            }
                        }
                    }
                }
            }
        }

        /**
         * A success carrying PaymentsResponse checks isBlocked before allowed, so a blocked PIN
         * wins over a mismatch; otherwise the inner payment goes through toDropInResult. A success
         * of any other shape is refused with the first error message, HTTP errors go to the
         * subclass, and anything else is refused with no reason.
         */
        fun mapToDropInResult(
            dropInHandler: BaseDropInHandler<*, *, *>,
            apiResult: ServiceResult<*>
        ): DropInServiceResult = when (apiResult) {
            is ServiceResult.Success<*> -> {
                (apiResult.body as? BaseResponse<*>)?.let { baseResponse ->
                    baseResponse.response?.let { response ->
                        if (response is PaymentsResponse) {
                            when {
                                response.isBlocked == true -> {
                                    dropInHandler.createRefusedResult("PIN is blocked")
                                }
                                response.allowed == false -> {
                                    dropInHandler.createRefusedResult("PIN mismatch")
                                }
                                else -> {
                                    dropInHandler.toDropInResult(response.payment)
                                }
                            }
                        } else {
                            dropInHandler.createRefusedResult(
                                (apiResult.body as? BaseResponse<*>)?.errors?.firstOrNull()?.message
                            )
                        }
                    } ?: dropInHandler.createRefusedResult(
                        (apiResult.body as? BaseResponse<*>)?.errors?.firstOrNull()?.message
                    )
                } ?: dropInHandler.createRefusedResult(
                    (apiResult.body as? BaseResponse<*>)?.errors?.firstOrNull()?.message
                )
            }
            is ServiceResult.HttpError -> {
                dropInHandler.handleErrorResult(apiResult)
            }
            else -> {
                dropInHandler.createRefusedResult(null)
            }
        }
    }

    /**
     * readPaymentArgs runs once, on the first getDetails call, and its result, null included, is
     * cached, so repeated getDetails calls see the same arguments.
     */
    private val detailsLazy: Lazy<ADT?> = lazy {
        readPaymentArgs()
    }

    fun getDetails(): ADT? = detailsLazy.value

    // The drop-in hands over the shopper's payment form: the payment is made on the back end.
    override fun onSubmit(state: PaymentComponentState) {
        // submit suspends on the network call, so it runs in a coroutine of the service's scope;
        // the answer reaches the drop-in later through sendResult, not through this method.
        launch { PaymentDetailsSubmission(state, this@BaseDropInHandler).submit() }
    }

    /**
     * Builds a payment-like object so refusals share toDropInResult's mapping: "PIN mismatch"
     * gives Finished("PIN mismatch"), while a null reason makes org.json drop refusalReason and
     * yields Finished("Refused_" plus the key).
     */
    fun createRefusedResult(refusalReason: String?) = JSONObject()
        .apply {
            put("resultCode", "Refused")
            put("refusalReason", refusalReason)
        }
        .run { toDropInResult(this) }

    /**
     * PaymentDetailsSubmission and storeRecurringDetailIfNeeded read these three; an unassigned
     * one throws on access.
     */
    lateinit var customerInteractor: CustomerInteractor

    lateinit var persistentDataSource: AppPreferences

    lateinit var dataRepository: HitBoxTracker

    var paymentType: P? = null

    var transactionId: String? = null

    var pspReference: String? = null

    var billingAddressId: String? = null

    var paymentAuthorizationCode: String? = null

    /**
     * Both flags are recomputed at the start of every submit.
     */
    internal var forceSaveCard = false
    internal var storePaymentMethod = false

    /**
     * An action takes precedence and is deserialized for the drop-in to perform. Otherwise a
     * Refused result with a reason finishes with that reason, and anything else with resultCode,
     * "_" and the key, e.g. "Authorised_" plus the key's toString, or "EMPTY_" when resultCode is
     * absent. A null payment becomes an Error with a default ErrorDialog.
     */
    internal fun toDropInResult(payment: JSONObject?): DropInServiceResult = payment?.run {
        when {
            has("action") -> {
                getJSONObject("action")
                    .let { Action.SERIALIZER.deserialize(it) }
                    .run { DropInServiceResult.Action(this) }
            }
            else -> {
                if (optString("resultCode", "EMPTY") == "Refused" && has("refusalReason")) {
                    DropInServiceResult.Finished(getString("refusalReason"))
                } else {
                    DropInServiceResult.Finished(
                        optString("resultCode", "EMPTY") +
                            "_" +
                            getPaymentMethodKey().toString(),
                    )
                }
            }
        }
    } ?: ErrorDialogData()
        .let {
            DropInServiceResult.Error(it, "IOException")
        }

    /**
     * Only an exact true lets storeRecurringDetailIfNeeded patch the default card; false and null
     * both skip it.
     */
    internal abstract fun getStorePaymentMethodOverride(): Boolean?
    internal abstract fun onNoActionRequired()
    internal abstract fun readPaymentArgs(): ADT?
    internal abstract fun getRecurringProcessingModel(): String
    internal abstract fun isThreeDs2Enabled(): Boolean
    internal abstract fun isPreAuthorized(): Boolean
    /**
     * Its toString becomes the suffix of non-refused Finished results.
     */
    internal abstract fun getPaymentMethodKey(): T
    internal abstract suspend fun submitPayments(payments: JSONObject): ServiceResult<BaseResponse<PaymentsResponse>>
    internal abstract fun getStoredPaymentMethodTypes(): List<String>
    internal abstract fun isStorePaymentAllowed(): Boolean
    internal abstract fun <E : Enum<E>> trackPaymentEvent(
        paymentType: E?,
        analyticsCard: Card
    )
    internal abstract fun handleErrorResult(apiResult: ServiceResult.HttpError): DropInServiceResult
    internal abstract suspend fun submitActionDetails(
        details: ActionComponentData,
        paMd: String,
        selectPaymentOption: P?
    ): ServiceResult<BaseResponse<PaymentsResponse>>
}
