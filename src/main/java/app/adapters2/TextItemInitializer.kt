/*
 * Finds the title view of a text row and registers a TextBinding that later sets its text from the
 * bound item.
 */
package app.adapters2

import hu.jalbenex.core.R
import app.adapters.AnyItemViewHolder as ItemViewHolder
import hu.jalbenex.core.ui.common.RemoteTextView

class TextItemInitializer : (ItemViewHolder) -> Unit {

    override fun invoke(holder: ItemViewHolder) {
        val titleView = holder.findView<RemoteTextView>(R.id.title)

        holder.bind(
            TextBinding(holder, titleView)
        )
    }
}
