/*
 * Calling it suspends while the controller's payment interactor fetches the billing address list.
 */
package fueling.navigation

class FetchDefaultPaymentMethods(
    private val controller: PaymentController
) {
    suspend operator fun invoke() = controller.paymentInteractor.getBillingAddressList()
}
