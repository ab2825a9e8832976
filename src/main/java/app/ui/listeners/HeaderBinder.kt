package app.ui.listeners

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder
import hu.jalbenex.core.ui.common.RemoteTextView

class HeaderBinder(private val viewHolder: AdapterDelegateViewHolder<*>, private val labelView: RemoteTextView) : (List<Any>) -> Unit {

    override fun invoke(p1: List<Any>) {
        labelView.text = (viewHolder.item as TelleTixHeader).label
    }
}
