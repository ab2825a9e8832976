/*
 * Acts as the bind action of a section holder: it loads the section's subscription list into the
 * nested adapter. It refreshes that adapter only when the list has changed.
 */
package app.subscription.delegates

import app.subscription.holder.ItemViewHolder
import fuelamount.adapter.DelegatesAdapter

class ActiveSubscriptionsUpdater(
    private val adapter: DelegatesAdapter,
    private val viewHolder: ItemViewHolder
) : (List<Any>) -> Unit {

    override fun invoke(payloads: List<Any>) {
        adapter.run {
            val oldList = items
            val newList = (viewHolder.item as ActiveSubscriptionsSection).activeSubscriptionsList
            // Equal lists skip the full refresh. For example, binding the same two subscriptions
            // again leaves the adapter untouched.
            if (oldList == null || oldList != newList) {
                items = newList
                notifyDataSetChanged()
            }
        }
    }
}
