/*
 * A suspend block that returns the payment interactor's billing-address list. It ignores the scope
 * it receives.
 */
package app.subscription

import kotlinx.coroutines.CoroutineScope

class SubscriptionRefreshCoroutine(
  val viewModel: EditSubscriptionPresenter
) : suspend (CoroutineScope) -> Any? {
  override suspend operator fun invoke(scope: CoroutineScope): Any?
      = viewModel.paymentInteractor.getBillingAddressList()
}
