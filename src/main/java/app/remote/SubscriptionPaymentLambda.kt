/*
 * Holds a subscription payment request and its payment reference. Each invocation creates a
 * subscription payment by sending the wrapped request with the reference as a separate argument.
 */
package app.remote

import hu.jalbenex.core.data.network.model.BaseRequest
import hu.jalbenex.core.data.network.model.payment.SubscriptionPaymentRequest

class SubscriptionPaymentLambda(
    private val interactor: SubscriptionInteractor,
    private val request: SubscriptionPaymentRequest,
    private val paymentReference: String
) {
    suspend operator fun invoke() = interactor.subscriptionApi.createSubscriptionPayment(
        BaseRequest(
            request
        ),
        paymentReference
    )
}
