/*
 * For each toolbar view holder, binds a ToolbarBinder that carries the right-icon click callback.
 */
package app.toolbar

import fuelamount.adapter.ItemViewHolder

class ToolbarAdapterDelegate(private val onRightIconClick: () -> Unit) : (ItemViewHolder<*>) -> Unit {

    override fun invoke(holder: ItemViewHolder<*>) {
        holder.bind(ToolbarBinder(holder, onRightIconClick))
    }
}
