package app.ui.click2

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import fuelamount.adapter.ItemViewHolder

class StaggeredMarginAdjuster(
    private val holder: ItemViewHolder<*>
) : () -> Unit {
    override fun invoke() {
        val adapter = holder.bindingAdapter
        // With an odd item count the first item spans the full row and is inset by a quarter of the list width on each side.
        if (null != adapter && holder.bindingAdapterPosition == 0 && adapter.itemCount % 2 == 1) {
            val lp = holder.itemView.layoutParams as? StaggeredGridLayoutManager.LayoutParams
            lp?.isFullSpan = true
            val parent = holder.itemView.parent as RecyclerView
            val margin = parent.measuredWidth / 4
            lp?.setMargins(margin, lp.topMargin, margin, lp.bottomMargin)
            holder.itemView.layoutParams = lp
        }
    }
}
