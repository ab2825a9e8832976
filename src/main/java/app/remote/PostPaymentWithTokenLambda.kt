/*
 * Holds a payment request and a transaction id, and invoking it wraps the request in a BaseRequest
 * and passes both to createPayments, returning the untyped result.
 */
package app.remote

import hu.jalbenex.core.data.network.model.BaseRequest
import hu.jalbenex.core.data.network.model.payment.PaymentsRequest

class PostPaymentWithTokenLambda(
    private val repository: PaymentInteractor,
    private val request: PaymentsRequest,
    private val transactionId: String
) : suspend () -> Any? {
    override suspend operator fun invoke(): Any? =
        repository.paymentApi.createPayments(BaseRequest(this.request), this.transactionId)
}
