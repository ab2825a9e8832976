package app.subscription.delegates

import android.view.View
import app.analytics2.VisibilityEvent
import app.subscription.holder.ItemViewHolder
import hu.jalbenex.core.domain.model.subscription.SubscriptionItem
import hu.jalbenex.core.util.analytics.event.BaseOfferEvent

/** A tap on a subscription offer card: the handler gets the offer, its card (the shared element) and its position. */
class OfferTapListener(
    private val onOfferTap: (SubscriptionItem, View, Int) -> Unit,
    private val viewHolder: ItemViewHolder,
    private val container: View
) : View.OnClickListener {

    override fun onClick(v: View?) {
        onOfferTap(viewHolder.item as SubscriptionItem, container, viewHolder.bindingAdapterPosition)
    }
}

/** The visibility event of the subscription offer shown by [viewHolder], for the hit box tracker. */
class OfferItemClickListener(private val viewHolder: ItemViewHolder) : () -> VisibilityEvent {
    override fun invoke(): VisibilityEvent =
        (viewHolder.item as SubscriptionItem).getOfferVisibleEvent(
            BaseOfferEvent.Location.my_subscriptions,
            viewHolder.bindingAdapterPosition
        )
}

/** The visibility event of the active subscription shown by [viewHolder], for the hit box tracker. */
class SubscriptionItemClickListener(private val viewHolder: ItemViewHolder) : () -> VisibilityEvent {
    override fun invoke(): VisibilityEvent =
        (viewHolder.item as SubscriptionItem).getOfferVisibleEvent(
            BaseOfferEvent.Location.my_subscriptions,
            viewHolder.bindingAdapterPosition
        )
}

/** The visibility event of the subscription shown by [delegate], for the hit box tracker. */
class SubscriptionViewCallback(private val delegate: fuelamount.adapter.ItemViewHolder<SubscriptionItem>) : () -> VisibilityEvent {
    override fun invoke(): VisibilityEvent =
        delegate.item.getOfferVisibleEvent(BaseOfferEvent.Location.my_subscriptions, delegate.bindingAdapterPosition)
}
