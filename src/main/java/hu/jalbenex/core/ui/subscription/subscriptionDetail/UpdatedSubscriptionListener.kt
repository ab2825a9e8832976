package hu.jalbenex.core.ui.subscription.subscriptionDetail

import hu.jalbenex.core.domain.model.subscription.SubscriptionItem

/** The edit screen changed the subscription: the detail screen keeps and shows the updated one. */
class UpdatedSubscriptionListener(private val fragment: SubscriptionDetailFragment) : (SubscriptionItem) -> Unit {
    override fun invoke(subscription: SubscriptionItem) {
        fragment.viewModel.subscription = subscription
        fragment.showSubscription(subscription)
    }
}
