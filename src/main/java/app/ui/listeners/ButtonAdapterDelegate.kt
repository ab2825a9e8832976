/*
 * Sets up a list row holding one button: it finds the button view once and registers a binder that
 * wires the click callback on each bind.
 */
package app.ui.listeners

import hu.jalbenex.core.R
import fuelamount.adapter.ItemViewHolder
import hu.jalbenex.core.ui.common.CoreButton

class ButtonAdapterDelegate(private val onButtonClick: () -> Unit) : (ItemViewHolder<*>) -> Unit {

    override fun invoke(holder: ItemViewHolder<*>) = with(holder) {
        val button: CoreButton = findView(R.id.listButton)
        bind(ButtonBinder(button, onButtonClick))
    }
}
