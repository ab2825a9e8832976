/*
 * One callback class serves two cases chosen by kind. A kind of 0 forwards a RefreshState to the
 * activity's refresh controller. Any other kind sets a circle outline's bottom inset from a
 * dimension resource of the holder's context.
 */
package app.main

import app.di.RefreshState
import fuelamount.adapter.ItemViewHolder
import hu.jalbenex.core.controller.main.MainActivity
import ui.outline.CircleOutlineProvider

internal class DispatchingLambda(
    private val kind: Int,
    private val target: Any
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            // Nothing happens when refreshController is null.
            0 -> (target as MainActivity).refreshController?.update(value as RefreshState, false)
            else -> {
                val outline = value as CircleOutlineProvider
                val holder = target as ItemViewHolder<*>
                val padding = holder.context.resources.getDimensionPixelSize(2131165284)
                // A negative dimension size is clamped to 0.
                outline.bottomInset = if (padding >= 0) padding else 0
            }
        }
    }
}
