/*
 * Suspendable call object that, when invoked, passes its DisableRequest to the owner's payment
 * interactor deletePaymentMethod and returns that call's result.
 */
package app.payment.factories

import hu.jalbenex.core.data.network.model.payment.DisableRequest

class DisableRequestCoroutine(
    private val owner: PaymentInteractors,
    private val disableRequest: DisableRequest
) {
    suspend operator fun invoke() =
        owner.paymentInteractor.deletePaymentMethod(disableRequest)
}
