/*
 * Captures a payment methods request so invoke can forward it later to the holder's payment
 * interactor.
 */
package setupflow.payment

import hu.jalbenex.core.data.network.model.payment.PaymentMethodsRequest

class PaymentMethodsLambda(
    private val holder: PaymentInteractorHolder,
    private val request: PaymentMethodsRequest,
) {
    @JvmName("invoke")
    suspend fun invoke(): Any? {
        return holder.paymentInteractor.getPaymentMethods(request)
    }
}
