/*
 * Holds an argument and an action code, and runs the matching work later when invoked as a
 * zero-argument function.
 */
package app.payment.dropin

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import fuelamount.adapter.ItemViewHolder

class DeferredAction(val arg: Any?, val action: Int) : () -> Any? {
    override fun invoke(): Any? = when (action) {
        // Code 0 returns the handler's details, and every other code adjusts the view holder's
        // layout and returns Unit.
        0 -> (arg as BaseDropInHandler<*, *, *>).getDetails()
        else -> {
            // Spreads the last item of an odd-sized grid over the full span, centred by side margins.
            val viewHolder = arg as RecyclerView.ViewHolder
            if (viewHolder.bindingAdapter?.let {
                    // With 5 items only position 4 matches, and with 4 items none does.
                    viewHolder.bindingAdapterPosition == it.itemCount - 1 && it.itemCount % 2 == 1
                } == true) {
                val layoutParams = viewHolder.itemView.layoutParams as? StaggeredGridLayoutManager.LayoutParams
                layoutParams?.apply { isFullSpan = true }
                // For example, a 1000 px wide parent gives 250 px side margins, leaving the item
                // half the width.
                val parentView = (viewHolder.itemView.parent as RecyclerView).measuredWidth / 4
                layoutParams?.setMargins(parentView, layoutParams.topMargin, parentView, layoutParams.bottomMargin)
                viewHolder.itemView.layoutParams = layoutParams
            }
            Unit
        }
    }
}
