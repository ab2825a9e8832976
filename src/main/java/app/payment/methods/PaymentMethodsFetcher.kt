/*
 * Requests payment methods for a fixed request through the held payment interactor, suspending
 * until the call returns.
 */
package app.payment.methods

import hu.jalbenex.core.data.network.model.payment.PaymentMethodsRequest

class PaymentMethodsFetcher(
    private val holder: PaymentInteractorHolder,
    private val request: PaymentMethodsRequest,
) {
    suspend fun fetch() = holder.paymentInteractor.getPaymentMethods(request)
}
