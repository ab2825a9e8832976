/*
 * Wraps a fixed payments request so that each call fetches payment details through the
 * interactor's payment API.
 */
package app.remote

import hu.jalbenex.core.data.network.model.BaseRequest
import hu.jalbenex.core.data.network.model.payment.PaymentsRequest

class PaymentsLambda(
    private val interactor: SubscriptionInteractor,
    private val request: PaymentsRequest,
) {
    suspend operator fun invoke() = interactor.paymentApi.getPaymentDetails(BaseRequest(request))
}
