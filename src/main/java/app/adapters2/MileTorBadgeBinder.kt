/*
 * Binds a filter row. Each bind writes the item's badge text and, when the item gives one,
 * highlights part of it. It then attaches a click listener to the icon, built from the callback
 * and this holder.
 */
package app.adapters2

import android.widget.ImageView
import app.ext.TextHighlighter
import clicks.ViewClickBinder
import app.adapters.AnyItemViewHolder as ItemViewHolder
import hu.jalbenex.core.domain.model.stationfinderfilter.MileTorFilterable
import hu.jalbenex.core.ui.common.RemoteTextView
import kotlin.Unit

class MileTorBadgeBinder(
    private val badgeView: RemoteTextView,
    private val holder: ItemViewHolder,
    private val iconView: ImageView,
    private val callback: MileTorFilterCallback
) : Function1<List<Any?>, Unit> {
    override fun invoke(params: List<Any?>) {
        // The holder's item must implement MileTorFilterable, or the cast throws. When
        // getBadgeHighlightedPart returns null, the badge text stays unhighlighted.
        badgeView.text = (holder.getItem() as MileTorFilterable).getBadgeText(holder.context)

        (holder.getItem() as MileTorFilterable).getBadgeHighlightedPart(holder.context)?.also { highlightedText ->
            TextHighlighter.highlightText(badgeView, highlightedText)
        }

        // A new listener is created on every bind, so it always refers to this holder.
        ViewClickBinder.bind(iconView, StationFilterClickListener(callback, holder))
    }
}
