/*
 * Authorizes a subscription payment by sending the wrapped request, card token and transaction ID
 * through the owner's subscription API.
 */
package app.remote

import hu.jalbenex.core.data.network.model.BaseRequest
import hu.jalbenex.core.data.network.model.payment.TransactionPaymentRequest

class SubmitPaymentTransaction(
    private val owner: SubscriptionInteractor,
    private val request: TransactionPaymentRequest,
    private val cardToken: String,
    private val transactionId: String
) {
    suspend fun execute() = owner.subscriptionApi.authorizeSubscriptionPayment(
        BaseRequest(request),
        cardToken,
        transactionId
    )
}
