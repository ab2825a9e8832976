/*
 * Sets up a header row: it finds the label view once and registers a binder that writes the header
 * text on each bind.
 */
package app.ui.listeners

import hu.jalbenex.core.R
import fuelamount.adapter.ItemViewHolder
import hu.jalbenex.core.ui.common.RemoteTextView

class HeaderAdapterDelegate : (ItemViewHolder<*>) -> Unit {

    override fun invoke(viewHolder: ItemViewHolder<*>) {
        val labelView: RemoteTextView = viewHolder.findView(R.id.headerText)
        viewHolder.bind(HeaderBinder(viewHolder, labelView))
    }
}
