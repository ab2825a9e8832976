package app.adapters2

import app.ext.applyOutlineProviderWithShadowColor
import fuelamount.adapter.ItemViewHolder

internal class ItemOutlineRunnable(
    private val holder: ItemViewHolder
) : Runnable {

    override fun run() {
        holder.itemView.applyOutlineProviderWithShadowColor(configurator = OutlineWidthConfigurator(holder))
    }
}
