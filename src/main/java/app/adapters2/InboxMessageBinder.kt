/*
 * Fills an inbox row from the holder's current InboxMessage each time it is invoked. It sets the
 * title, a medium or bold font depending on read state, a formatted date and the new-message
 * badge, and binds a click listener. Payloads are ignored, so every call redraws the whole row.
 */
package app.adapters2

import fuelamount.adapter.ItemViewHolder
import app.analytics2.HitBoxTracker
import android.view.View
import android.widget.TextView
import clicks.bindClick
import app.di.MarketingCloudHelper
import app.di.ThemeAttributeResolver
import androidx.core.content.res.ResourcesCompat
import hu.jalbenex.core.R
import hu.jalbenex.core.domain.model.InboxMessage
import java.text.SimpleDateFormat

class InboxMessageBinder(
    private val titleView: TextView,
    private val adapter: ItemViewHolder<InboxMessage>,
    private val dateView: TextView,
    private val newBadgeView: TextView,
    private val rowView: View,
    private val dateFormat: SimpleDateFormat,
    private val callback: HitBoxTracker,
    private val tracker: MarketingCloudHelper,
) : (List<Any>) -> Unit {

    override fun invoke(payloads: List<Any>) {
        titleView.text = adapter.item.title
        val isRead = adapter.item.read
        // Read messages use the medium font attribute and unread ones the bold attribute; the
        // attribute is resolved against the context's theme to a font resource.
        val typefaceId = if (isRead) R.attr.actionTextFontMedium else R.attr.actionTextFontBold
        val typeface = ThemeAttributeResolver.resolveAttributeResourceId(adapter.context, typefaceId).let {
            ResourcesCompat.getFont(adapter.context, it)
        }
        titleView.typeface = typeface
        val date = adapter.item.date
        // A null date writes empty text, so a recycled row never keeps the previous message's
        // date.
        dateView.text = if (date == null)
            ""
        else
            dateFormat.format(date)
        newBadgeView.visibility = if (isRead) View.GONE else View.VISIBLE
        rowView.bindClick(InboxMessageClickListener(callback, adapter, tracker))
    }
}
