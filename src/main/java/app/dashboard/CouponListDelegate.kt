/*
 * Shows a subscription row as a snapping list of subscription items. Each invoke builds a fresh
 * adapter from the injected delegate plus a content delegate whose clicks go through the
 * session-check action. It also attaches scroll tracking and a snap helper to the holder's list
 * once, and every bind refills the adapter from the holder's current item and sets it on the list.
 */
package app.dashboard

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import app.adapters2.ActionItemDelegate
import app.adapters2.ContentItemMatcher
import app.adapters2.EmptyDelegate
import app.analytics2.HitBoxTracker
import app.dashboard.actions.CheckSessionAction
import app.ext.attachSnapHelper
import delegates.DelegateItem
import delegates.DelegatesAdapter
import fuelamount.adapter.ItemDelegate
import fuelamount.adapter.ItemViewHolder
import hu.jalbenex.core.R
import hu.jalbenex.core.domain.model.dashboard.SubscriptionData

internal class CouponListDelegate(
    private val itemDelegate: DelegateItem,
    private val onClickListener: CheckSessionAction,
    private val tracker: HitBoxTracker,
    private val activity: Activity,
) : (ItemViewHolder<SubscriptionData>) -> Unit {

    override fun invoke(holder: ItemViewHolder<SubscriptionData>) {
        val actionItemDelegate = ActionItemDelegate(onClickListener)
        // Pairs the item_healty_pharmacy layout with ContentItemMatcher and the click-handling
        // action delegate.
        val contentDelegate = ItemDelegate(R.layout.item_healty_pharmacy,
            ContentItemMatcher,
            actionItemDelegate
        )
        val adapter = DelegatesAdapter<List<Any>>(itemDelegate, contentDelegate)
        val list = holder.findView<RecyclerView>(R.id.list).also { v ->
            tracker.attachScrollListeners(v, activity)
            v.attachSnapHelper()
        }
        holder.bind {
            adapter.items = holder.item.subscriptions
            // EmptyDelegate always ends the list after the subscriptions, and a null subscription
            // list leaves it as the only item.
            adapter.items = (holder.item.subscriptions ?: emptyList()) + EmptyDelegate
            list.adapter = adapter
        }
    }
}
