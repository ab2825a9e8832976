/*
 * When the holder sits at the last position of its binding adapter, posts a mode-0
 * ScrollOrLayoutTask to the item view so the stretch runs after layout.
 */
package app.adapters

import androidx.recyclerview.widget.RecyclerView
import fuelamount.adapter.ItemViewHolder
import hu.jalbenex.core.domain.model.profile.SignOut

class LastItemScrollHandler(
    private val holder: ItemViewHolder<SignOut>,
    private val recyclerView: RecyclerView
) : (List<*>) -> Unit {

    override fun invoke(items: List<*>) {
        val absoluteAdapterPosition = holder.bindingAdapter
        // A null binding adapter, as for a holder that is not bound, skips the stretch.
        absoluteAdapterPosition?.let {
            if (holder.bindingAdapterPosition == absoluteAdapterPosition.itemCount - 1) {
                holder.itemView.post(ScrollOrLayoutTask(recyclerView, holder, 0))
            }
        }
    }
}
