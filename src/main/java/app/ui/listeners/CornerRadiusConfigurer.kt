/*
 * Sets the bottom inset of a row's circle outline provider from the pill-radius dimension, read
 * through the holder's context.
 */
package app.ui.listeners

import hu.jalbenex.core.R
import fuelamount.adapter.ItemViewHolder
import ui.outline.CircleOutlineProvider

class CornerRadiusConfigurer(private val viewHolder: ItemViewHolder<*>) : (CircleOutlineProvider) -> Unit {

    override fun invoke(outlineProvider: CircleOutlineProvider) = with(outlineProvider) {
        val pillRadius = viewHolder.context.resources.getDimensionPixelSize(R.dimen.listItemPillRadius)
        // A negative dimension is clamped to zero, so the inset is never below 0.
        bottomInset = pillRadius.coerceAtLeast(0)
    }
}
