/*
 * Asks the holder's interactor for PIN status with fixed arguments each call.
 */
package setupflow.payment

class PaymentSettingsLambda(
    private val holder: PaymentInteractorHolder,
) {
    @JvmName("invoke")
    suspend fun invoke(): Any? {
        return holder.paymentInteractor.getHasPin(true, null)
    }
}
