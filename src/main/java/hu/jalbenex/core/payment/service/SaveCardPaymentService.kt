/*
 * Runs a card registration through the drop-in. It is never pre-authorised, it allows storing the
 * card, and it sends both the first submission and any action details as a PaymentsRequest with
 * the billing address. The first submission goes through PostPaymentWithTokenLambda with the
 * hashed PIN. The action details go through PostPaymentLambda without it. Both results are cast to
 * the response type that toServiceResult expects.
 */
package hu.jalbenex.core.payment.service

import app.core.CoreApplication
import app.bundle.GenericPaymentArgs
import app.remote.PaymentInteractor
import app.remote.PostPaymentLambda
import app.remote.PostPaymentWithTokenLambda
import app.remote.ServiceResult
import com.adyen.checkout.components.core.ActionComponentData
import hu.jalbenex.core.data.network.model.BaseResponse
import hu.jalbenex.core.data.network.model.payment.PaymentsRequest
import hu.jalbenex.core.data.network.model.payment.PaymentsResponse
import org.json.JSONObject
import retrofit2.Response

// Saves a card: a zero-amount card registration that stores the card for later payments.
class SaveCardPaymentService : PaymentDropInService<SaveCardPaymentService.SaveCardPaymentType, GenericPaymentArgs>() {

    enum class SaveCardPaymentType { CARD_REGISTRATION }

    /**
     * Injected in onCreate; reading it earlier throws, as it is a lateinit property.
     */
    lateinit var paymentRepository: PaymentInteractor

    override fun onCreate() {
        super.onCreate()
        (application as CoreApplication).appComponent.inject(this)
    }

    /**
     * Null when the drop-in carried no additional data.
     */
    override fun readPaymentArgs(): GenericPaymentArgs? = additionalData?.let { GenericPaymentArgs(it) }

    override fun isPreAuthorized(): Boolean = false

    override fun isStorePaymentAllowed(): Boolean = true

    /**
     * The lambda's result is cast to the payments response type, hence the suppressed warning.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun submitPayments(payments: JSONObject): ServiceResult<BaseResponse<PaymentsResponse>> {
        val request = PaymentsRequest(payment = payments, billingAddressId = billingAddressId)
        return toServiceResult {
            PostPaymentWithTokenLambda(paymentRepository, request, hashedPin)() as Response<BaseResponse<PaymentsResponse>>
        }
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun submitActionDetails(
        details: ActionComponentData,
        paMd: String,
        selectPaymentOption: SaveCardPaymentType?,
    ): ServiceResult<BaseResponse<PaymentsResponse>> {
        // The action's payment data and details, with an empty object when the details are null.
        val payment = JSONObject().apply {
            put("paymentData", details.paymentData)
            put("details", details.details ?: JSONObject())
        }
        // Unlike the fueling and subscription services, this sends no pspReference or transaction
        // id with the action details, only the payment and the billing address.
        val request = PaymentsRequest(payment = payment, billingAddressId = billingAddressId)
        return toServiceResult { PostPaymentLambda(paymentRepository, request)() as Response<BaseResponse<PaymentsResponse>> }
    }
}
