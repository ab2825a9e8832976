/*
 * Charges a subscription through the drop-in. The first submission sends the payment with the
 * subscription id from the stored arguments and the billing address, authorised by the hashed PIN.
 * Action details go as a transaction payment with the pspReference, authorised by paMd and
 * addressed by the transaction id. It allows storing the card and replaces the base CardOnFile
 * processing model with "Subscription".
 */
package hu.jalbenex.core.payment.service

import app.core.CoreApplication
import app.bundle.SubscriptionPaymentArgs
import app.remote.ServiceResult
import app.remote.SubmitPaymentTransaction
import app.remote.SubscriptionPaymentLambda
import app.remote.SubscriptionInteractor
import com.adyen.checkout.components.core.ActionComponentData
import hu.jalbenex.core.data.network.model.BaseResponse
import hu.jalbenex.core.data.network.model.payment.PaymentsResponse
import hu.jalbenex.core.data.network.model.payment.SubscriptionPaymentRequest
import hu.jalbenex.core.data.network.model.payment.TransactionPaymentRequest
import org.json.JSONObject

// Pays for a subscription; the card is kept for the renewals.
class SubscriptionPaymentService : PaymentDropInService<SubscriptionPaymentService.SubscriptionPaymentType, SubscriptionPaymentArgs>() {

    enum class SubscriptionPaymentType { PAYMENT }

    /**
     * Injected in onCreate; reading it earlier throws, as it is a lateinit property.
     */
    lateinit var paymentRepository: SubscriptionInteractor

    override fun onCreate() {
        super.onCreate()
        (application as CoreApplication).appComponent.inject(this)
    }

    override fun readPaymentArgs(): SubscriptionPaymentArgs? = additionalData?.let { SubscriptionPaymentArgs(it) }

    /**
     * Never pre-authorised, unlike fueling's PRE_PAYMENT.
     */
    override fun isPreAuthorized(): Boolean = false

    override fun isStorePaymentAllowed(): Boolean = true

    override fun getRecurringProcessingModel(): String = "Subscription"

    override suspend fun submitPayments(payments: JSONObject): ServiceResult<BaseResponse<PaymentsResponse>> {
        // The subscription id is null when no details or arguments are present.
        val request = SubscriptionPaymentRequest(payments, getDetails()?.arguments?.getString("subscriptionId"), billingAddressId)
        return toServiceResult { SubscriptionPaymentLambda(paymentRepository, request, hashedPin)() }
    }

    override suspend fun submitActionDetails(
        details: ActionComponentData,
        paMd: String,
        selectPaymentOption: SubscriptionPaymentType?,
    ): ServiceResult<BaseResponse<PaymentsResponse>> {
        // The action's payment data and details, with an empty object when the details are null.
        val payment = JSONObject().apply {
            put("paymentData", details.paymentData)
            put("details", details.details ?: JSONObject())
        }
        val request = TransactionPaymentRequest(payment, billingAddressId, pspReference)
        // paMd authorises this call, and a missing transaction id is sent as an empty string.
        return toServiceResult { SubmitPaymentTransaction(paymentRepository, request, paMd, transactionId.orEmpty()).execute() }
    }
}
