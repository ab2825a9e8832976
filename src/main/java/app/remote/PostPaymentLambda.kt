/*
 * Holds a PaymentsRequest and, when invoked, wraps it in a BaseRequest, sends it to
 * getPaymentDetails and returns the untyped result.
 */
package app.remote

import hu.jalbenex.core.data.network.model.BaseRequest
import hu.jalbenex.core.data.network.model.payment.PaymentsRequest

class PostPaymentLambda(private val repository: PaymentInteractor,
                        private val request: PaymentsRequest) : suspend () -> Any? {
    override suspend operator fun invoke(): Any? =
        repository.paymentApi.getPaymentDetails(BaseRequest(this.request))
}
