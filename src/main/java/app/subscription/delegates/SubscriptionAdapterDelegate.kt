/*
 * Serves as the adapter delegate's setup callback. It treats its argument as an ItemViewHolder of
 * SubscriptionItem, wraps that in a SubscriptionItemViewHolder wired to the tap handler, and
 * registers a SubscriptionBindAction so that each bind fills the row and tracks it.
 */
package app.subscription.delegates

import app.analytics2.HitBoxTracker
import fuelamount.adapter.ItemViewHolder
import hu.jalbenex.core.domain.model.subscription.SubscriptionItem
import hu.jalbenex.core.ui.profile.subscriptions.MySubscriptionsFragment

class SubscriptionAdapterDelegate(
    val onSubscriptionClick: MySubscriptionsFragment.OfferTapHandler,
    val analyticsManager: HitBoxTracker,
) : (Any) -> Unit {

    override fun invoke(delegate: Any) {
        delegate as ItemViewHolder<SubscriptionItem>
        val holder = SubscriptionItemViewHolder(
            delegate = delegate,
            onItemClick = onSubscriptionClick
        )
        delegate.bind(SubscriptionBindAction(holder, delegate, analyticsManager))
    }
}
