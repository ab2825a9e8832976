/*
 * Bridges BaseDropInHandler to the app. The three properties below are aliases: reading or writing
 * them reads or writes the handler's own customerInteractor, persistentDataSource and
 * dataRepository fields, so injecting them fills the base fields. The defaults set here are
 * CardOnFile processing, 3DS2 enabled and "scheme" as the only stored method type; subclasses
 * override only what differs.
 */
package hu.jalbenex.core.payment.service

import app.analytics2.HitBoxTracker
import app.bundle.BasePaymentArgs
import app.data.AppPreferences
import app.payment.dropin.BaseDropInHandler
import app.payment.dropin.TransactionDetails
import app.remote.CustomerInteractor
import app.remote.ServiceResult
import com.adyen.checkout.dropin.DropInServiceResult
import hu.jalbenex.core.data.network.model.BaseResponse
import hu.jalbenex.core.data.network.model.payment.PaymentsResponse
import hu.jalbenex.core.util.analytics.event.payment.Card
import retrofit2.Response

// What the fueling, card saving and subscription payment services share: the injected collaborators, the payment
// arguments the screen passed in the drop-in's additional data, and how a back-end answer becomes a result.
abstract class PaymentDropInService<P : Enum<P>, ADT : BasePaymentArgs> : BaseDropInHandler<TransactionDetails, P, ADT>() {

    /**
     * Alias of customerInteractor; assigning it sets the base field.
     */
    var profileRepository: CustomerInteractor
        get() = customerInteractor
        set(value) {
            customerInteractor = value
        }

    /**
     * Alias of persistentDataSource, kept under this name.
     */
    var errorHandler: AppPreferences
        get() = persistentDataSource
        set(value) {
            persistentDataSource = value
        }

    /**
     * Alias of dataRepository; trackPaymentEvent sends its events through that field.
     */
    var eventTracker: HitBoxTracker
        get() = dataRepository
        set(value) {
            dataRepository = value
        }

    /**
     * Null when no details or arguments exist. Otherwise the setCardAsDefault argument overrides
     * whether the card is stored.
     */
    override fun getStorePaymentMethodOverride(): Boolean? = getDetails()?.arguments?.getBoolean("setCardAsDefault")

    /**
     * Nothing extra is done when the payment needs no further action.
     */
    override fun onNoActionRequired() = Unit

    override fun getRecurringProcessingModel(): String = "CardOnFile"

    override fun isThreeDs2Enabled(): Boolean = true

    /**
     * Keys the payment method by the transaction id held in the base handler.
     */
    override fun getPaymentMethodKey(): TransactionDetails = TransactionDetails(transactionId)

    override fun getStoredPaymentMethodTypes(): List<String> = listOf("scheme")

    /**
     * Sends one payment_submitted event with the payment type's name, or null when there is no
     * type, and the card's name.
     */
    override fun <E : Enum<E>> trackPaymentEvent(paymentType: E?, analyticsCard: Card) {
        dataRepository.sendEvent("payment_submitted", mapOf("payment_type" to paymentType?.name, "card" to analyticsCard.name))
    }

    /**
     * Every HTTP error ends the drop-in as refused, carrying the error's message.
     */
    override fun handleErrorResult(apiResult: ServiceResult.HttpError): DropInServiceResult =
        createRefusedResult(apiResult.message)

    /**
     * Each subclass call goes through here. It passes true and the Retrofit call to callService,
     * which returns it as a ServiceResult.
     */
    protected suspend fun toServiceResult(call: suspend () -> Response<BaseResponse<PaymentsResponse>>): ServiceResult<BaseResponse<PaymentsResponse>> =
        profileRepository.callService(true, call)

    /**
     * The stored payment authorisation code, or an empty string when none is set.
     */
    protected val hashedPin: String get() = paymentAuthorizationCode.orEmpty()
}
