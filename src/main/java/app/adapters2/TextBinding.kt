/*
 * Binds a text row: each call makes the row full-span in a staggered grid and shows the TextItem
 * label in the remote title view.
 */
package app.adapters2

import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.adapters.AnyItemViewHolder as ItemViewHolder
import hu.jalbenex.core.ui.common.RemoteTextView

class TextBinding(
    private val holder: ItemViewHolder,
    private val titleView: RemoteTextView
) : (List<Any>) -> Unit {

    override fun invoke(list: List<Any>) {
        val params = holder.itemView.layoutParams

        // Let the item span every column of a staggered grid.
        if (params is StaggeredGridLayoutManager.LayoutParams) {
            params.isFullSpan = true
        }

        // Any item that is not a TextItem throws ClassCastException here.
        val item = holder.item as TextItem
        val text = item.label

        titleView.text = text
    }
}
