package app.ui.listeners

import hu.jalbenex.core.R
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder
import hu.jalbenex.core.ui.common.RemoteTextView

class HeaderAdapterDelegate : (AdapterDelegateViewHolder<*>) -> Unit {

    override fun invoke(viewHolder: AdapterDelegateViewHolder<*>) {
        val labelView: RemoteTextView = viewHolder.findViewById(R.id.headerText)
        viewHolder.bind(HeaderBinder(viewHolder, labelView))
    }
}
