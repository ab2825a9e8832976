/*
 * Runs on each bind: it fills the row from the delegate's current item and registers the row's
 * view with the hit-box tracker, ignoring the payload list it receives.
 */
package app.subscription.delegates

import app.analytics2.HitBoxTracker
import fuelamount.adapter.ItemViewHolder
import hu.jalbenex.core.domain.model.subscription.SubscriptionItem

class SubscriptionBindAction(
    val holder: SubscriptionItemViewHolder,
    val delegate: ItemViewHolder<SubscriptionItem>,
    val analyticsManager: HitBoxTracker,
) : (List<Any>) -> Unit {

    override fun invoke(it: List<Any>) {
        val item = delegate.item
        holder.bind(item)
        analyticsManager.registerHitBox(delegate.itemView, SubscriptionViewCallback(delegate))
    }
}
