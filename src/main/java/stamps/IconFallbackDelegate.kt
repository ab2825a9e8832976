/*
 * Sets up a stamp row: it finds the row's imageStamp icon view and binds a StampIconBinder built
 * from that view, the holder, the title and the Random.
 */
package stamps

import app.adapters2.StampIconBinder
import app.adapters2.StampItem
import fuelamount.adapter.ItemViewHolder
import hu.jalbenex.core.R
import hu.jalbenex.core.ui.common.IconWithLoadingAndFallbackView
import kotlin.random.Random

class IconFallbackDelegate(
    private val title: String?,
    private val random: Random
) : (ItemViewHolder<StampItem>) -> Unit {

    override fun invoke(adapter: ItemViewHolder<StampItem>) {
        val iconView: IconWithLoadingAndFallbackView = adapter.findView<IconWithLoadingAndFallbackView>(R.id.imageStamp)
        adapter.bind(StampIconBinder(iconView, adapter, title, random))
    }
}
