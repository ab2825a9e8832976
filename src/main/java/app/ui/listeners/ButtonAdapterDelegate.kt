package app.ui.listeners

import hu.jalbenex.core.R
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder
import hu.jalbenex.core.ui.common.CoreButton

class ButtonAdapterDelegate(private val onButtonClick: () -> Unit) : (AdapterDelegateViewHolder<*>) -> Unit {

    override fun invoke(holder: AdapterDelegateViewHolder<*>) = with(holder) {
        val button: CoreButton = findViewById(R.id.listButton)
        bind(ButtonBinder(button, onButtonClick))
    }
}
