package app.ui.listeners

import hu.jalbenex.core.R
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder
import ui.outline.CircleOutlineProvider

class CornerRadiusConfigurer(private val viewHolder: AdapterDelegateViewHolder<*>) : (CircleOutlineProvider) -> Unit {

    override fun invoke(outlineProvider: CircleOutlineProvider) = with(outlineProvider) {
        val pillRadius = viewHolder.context.resources.getDimensionPixelSize(R.dimen.listItemPillRadius)
        bottomInset = pillRadius.coerceAtLeast(0)
    }
}
