package app.subscription

import hu.jalbenex.core.data.network.model.subscription.SubscriptionModificationRequest
import kotlinx.coroutines.CoroutineScope

class SubscriptionLoadCoroutine(
  val viewModel: EditSubscriptionPresenter,
  val subscriptionId: String,
  val modificationValue: String
) : suspend (CoroutineScope) -> Any? {
  override suspend operator fun invoke(scope: CoroutineScope): Any? =
      viewModel.subscriptionInteractor.getSubscription(
      SubscriptionModificationRequest(subscriptionId, modificationValue)).map(
      SubscriptionSuccessHandler(viewModel,
      subscriptionId))
}
