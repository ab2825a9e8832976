/*
 * Wraps the billing address list request as a callable suspending object.
 */
package setupflow.payment

class LoadPaymentInfoLambda(
    private val holder: PaymentInteractorHolder,
) {
    @JvmName("invoke")
    suspend fun invoke(): Any? {
        return holder.paymentInteractor.getBillingAddressList()
    }
}
