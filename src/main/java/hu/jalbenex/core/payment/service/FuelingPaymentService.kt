/*
 * Sends fueling card payments from the drop-in to the fueling API, taking one of two paths by
 * payment type. PRE_PAYMENT is reported as pre-authorised and creates a payment for the pump, site
 * and station read from the stored arguments. POST_PAYMENT instead pays an existing transaction by
 * the id found in those arguments. On either path, follow-up action details go to the transaction
 * authorisation call. isStorePaymentAllowed is always false here.
 */
package hu.jalbenex.core.payment.service

import app.bundle.FuelingPaymentArgs
import app.core.CoreApplication
import app.remote.PaymentRepository
import app.remote.ServiceResult
import com.adyen.checkout.components.core.ActionComponentData
import hu.jalbenex.core.data.network.model.BaseRequest
import hu.jalbenex.core.data.network.model.BaseResponse
import hu.jalbenex.core.data.network.model.payment.PaymentsRequest
import hu.jalbenex.core.data.network.model.payment.PaymentsResponse
import hu.jalbenex.core.data.network.model.payment.TransactionPaymentRequest
import org.json.JSONObject

// Pays for fueling: before it (pre-authorisation of the amount) or after it.
class FuelingPaymentService : PaymentDropInService<FuelingPaymentService.FuelingPaymentType, FuelingPaymentArgs>() {

    enum class FuelingPaymentType { PRE_PAYMENT, POST_PAYMENT }

    /**
     * Set by the injection in onCreate; reading it earlier throws, as it is a lateinit property.
     */
    lateinit var paymentRepository: PaymentRepository

    override fun onCreate() {
        super.onCreate()
        (application as CoreApplication).appComponent.inject(this)
    }

    /**
     * Null when the drop-in carried no additional data.
     */
    override fun readPaymentArgs(): FuelingPaymentArgs? = additionalData?.let { FuelingPaymentArgs(it) }

    override fun isPreAuthorized(): Boolean = paymentType == FuelingPaymentType.PRE_PAYMENT

    override fun isStorePaymentAllowed(): Boolean = false

    override suspend fun submitPayments(payments: JSONObject): ServiceResult<BaseResponse<PaymentsResponse>> {
        // May be null. Every value read from it is then null, and the transaction id falls back to
        // an empty string.
        val arguments = getDetails()?.arguments
        if (paymentType == FuelingPaymentType.POST_PAYMENT) {
            // A post-paid fueling is paid for the transaction it completed
            val request = TransactionPaymentRequest(payments, billingAddressId, null)
            // Authorised by the hashed PIN. A missing transactionId argument is sent as an empty
            // string.
            return toServiceResult { paymentRepository.fuelingApi.updatePostpaidPayment(BaseRequest(request), hashedPin, arguments?.getString("transactionId").orEmpty()) }
        }
        // Any type other than POST_PAYMENT lands here. Pump, site and station stay null when the
        // arguments lack them.
        val request = PaymentsRequest(
            payment = payments,
            billingAddressId = billingAddressId,
            pumpNumber = arguments?.getInt("pumpId"),
            siteId = arguments?.getString("siteId"),
            stationId = arguments?.getString("stationId"),
        )
        return toServiceResult { paymentRepository.fuelingApi.createPayments(BaseRequest(request), hashedPin) }
    }

    override suspend fun submitActionDetails(
        details: ActionComponentData,
        paMd: String,
        selectPaymentOption: FuelingPaymentType?,
    ): ServiceResult<BaseResponse<PaymentsResponse>> {
        // Wraps the action's payment data and details, using an empty object when the details are
        // null.
        val payment = JSONObject().apply {
            put("paymentData", details.paymentData)
            put("details", details.details ?: JSONObject())
        }
        // Sent with the billing address and the pspReference held by the base handler.
        val request = TransactionPaymentRequest(payment, billingAddressId, pspReference)
        // paMd goes where the other calls put the hashed PIN. A missing transaction id is sent as
        // an empty string.
        return toServiceResult { paymentRepository.fuelingApi.authorizeTransactionPayment(BaseRequest(request), paMd, transactionId.orEmpty()) }
    }
}
