/*
 * Writes a header's label into its text view on each bind pass.
 */
package app.ui.listeners

import fuelamount.adapter.ItemViewHolder
import hu.jalbenex.core.ui.common.RemoteTextView

class HeaderBinder(private val viewHolder: ItemViewHolder<*>, private val labelView: RemoteTextView) : (List<Any>) -> Unit {

    override fun invoke(p1: List<Any>) {
        // The holder's item must be a TelleTixHeader, or this cast throws.
        labelView.text = (viewHolder.item as TelleTixHeader).label
    }
}
