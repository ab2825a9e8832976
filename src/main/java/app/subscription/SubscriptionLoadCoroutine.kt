/*
 * A suspend block that sends a deletion request for one subscription and then picks that
 * subscription out of the response through the presenter.
 */
package app.subscription

import hu.jalbenex.core.data.network.model.subscription.SubscriptionModificationRequest
import kotlinx.coroutines.CoroutineScope
import app.remote.ServiceResult
import hu.jalbenex.core.domain.model.subscription.SubscriptionItem

class SubscriptionLoadCoroutine(
  val viewModel: EditSubscriptionPresenter,
  val subscriptionId: String,
  val modificationValue: String
) : suspend (CoroutineScope) -> Any? {
  /**
   * The request pairs the subscription id with the modification value. The result is passed
   * through ServiceResult.map into findSubscription, which uses the same id. The scope argument is
   * not read.
   */
  override suspend operator fun invoke(scope: CoroutineScope): ServiceResult<SubscriptionItem> =
      viewModel.subscriptionInteractor.deleteSubscription(
      SubscriptionModificationRequest(subscriptionId, modificationValue)).map {
      viewModel.findSubscription(it,
      subscriptionId) }
}
