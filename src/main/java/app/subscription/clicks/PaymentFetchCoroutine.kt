/*
 * Suspending callable that returns the billing address list from the payment interactor.
 */
package app.subscription.clicks

class PaymentFetchCoroutine(private val dependencies: SubscriptionDependencies) {
    suspend operator fun invoke() =
        dependencies.paymentInteractor.getBillingAddressList()
}
