/*
 * Fixes one payment-methods request at construction. Every invocation suspends and sends that same
 * request through the controller's payment interactor.
 */
package fueling.navigation

import hu.jalbenex.core.data.network.model.payment.PaymentMethodsRequest

class FetchPaymentMethodsWithRequest(
    private val controller: PaymentController,
    private val request: PaymentMethodsRequest
) {
    suspend operator fun invoke() = controller.paymentInteractor.getPaymentMethods(request)
}
