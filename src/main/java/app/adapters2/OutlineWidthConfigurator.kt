/*
 * Sets the outline's oval width to the item view's width minus the window border dimension, where
 * the dimension is truncated to whole pixels. For example, a 1080 px view with a 4.5 px border
 * gives 1080 − 4 = 1076.
 */
package app.adapters2

import ui.outline.CircleOutlineProvider
import app.adapters.AnyItemViewHolder as ItemViewHolder
import hu.jalbenex.core.R

internal class OutlineWidthConfigurator(private val holder: ItemViewHolder) :
    (CircleOutlineProvider) -> Unit {
    override fun invoke(it: CircleOutlineProvider) {
        it.ovalWidth =
            holder.itemView.width - holder.context.resources.getDimension(R.dimen.window_border_width).toInt()
    }
}
