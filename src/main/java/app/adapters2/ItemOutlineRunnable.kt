/*
 * Applies the item view's outline, taking its oval width from the item view's width at the moment
 * run() executes.
 */
package app.adapters2

import app.ext.setOutline
import app.adapters.AnyItemViewHolder as ItemViewHolder

internal class ItemOutlineRunnable(
    private val holder: ItemViewHolder
) : Runnable {

    override fun run() {
        holder.itemView.setOutline(action = OutlineWidthConfigurator(holder))
    }
}
