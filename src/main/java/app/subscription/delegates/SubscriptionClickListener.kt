package app.subscription.delegates

import android.view.View
import hu.jalbenex.core.domain.model.subscription.SubscriptionItem

/** A tap on an active subscription of the list: the holder's click handler gets it with its card (the shared element) and position. */
class SubscriptionClickListener(
    private val holder: SubscriptionItemViewHolder,
    private val item: SubscriptionItem
) : View.OnClickListener {

    override fun onClick(v: View?) {
        holder.onItemClick(item, holder.itemContainer, holder.delegate.bindingAdapterPosition)
    }
}
