/*
 * Prepares an inbox message row from its holder. It looks up the title, date, new-badge and row
 * views and builds a date format from a string resource. It then installs, through bind, an
 * InboxMessageBinder that reuses these views and this format, so later binds skip the lookups.
 */
package app.adapters2

import fuelamount.adapter.ItemViewHolder
import app.analytics2.HitBoxTracker
import android.view.View
import android.widget.TextView
import app.di.MarketingCloudHelper
import app.di.createDateFormat
import hu.jalbenex.core.R
import hu.jalbenex.core.domain.model.InboxMessage

class InboxItemDelegateInit(private val callback: HitBoxTracker, private val tracker: MarketingCloudHelper) : (ItemViewHolder<InboxMessage>) -> Unit {
    override fun invoke(adapter: ItemViewHolder<InboxMessage>) {
        val titleView: TextView = adapter.findView<TextView>(R.id.textTitle)
        val dateView: TextView = adapter.findView<TextView>(R.id.textMessageDate)
        val newBadgeView: TextView = adapter.findView<TextView>(R.id.textNewBadge)
        val rowView: View = adapter.findView<View>(R.id.layoutListItem)
        // The format comes from the holder's context, so it follows that context's resources, and
        // it is shared by all binds through this binder.
        val dateFormat = createDateFormat(adapter.context, R.string.inbox_message_date_format)
        adapter.bind(InboxMessageBinder(titleView, adapter, dateView, newBadgeView, rowView, dateFormat, callback, tracker))
    }

}
