/*
 * Suspendable call object that, when invoked, asks the owner's payment interactor to delete the
 * billing address with the stored id.
 */
package app.payment.factories

class DeletePaymentMethodCoroutine(
    private val owner: PaymentInteractors,
    private val paymentMethodId: String
) {
    suspend operator fun invoke() =
        owner.paymentInteractor.deleteBillingAddress(paymentMethodId)
}
