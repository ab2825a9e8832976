/*
 * Bind action for a subscription row. It hands the item to the presenter. It then registers the
 * item view with the tracker, using a click listener tied to this holder.
 */
package app.subscription.delegates

import app.subscription.holder.ItemViewHolder
import hu.jalbenex.core.domain.model.subscription.SubscriptionItem
import app.analytics2.HitBoxTracker

class SubscriptionItemBinder(
    private val presenter: SubscriptionItemViewHolder,
    private val viewHolder: ItemViewHolder,
    private val callback: HitBoxTracker
) : (List<Any>) -> Unit {

    override fun invoke(payloads: List<Any>) {
        presenter.bind(viewHolder.item as SubscriptionItem)

        with(viewHolder) {
            callback.registerHitBox(itemView, SubscriptionItemClickListener(this))
        }
    }
}
