/*
 * Attaches the click callback to the button on every bind pass; the payload list is ignored, so
 * each rebind attaches the same callback.
 */
package app.ui.listeners

import clicks.bindClick
import hu.jalbenex.core.ui.common.CoreButton

class ButtonBinder(private val button: CoreButton, private val onButtonClick: () -> Unit) : (List<Any>) -> Unit {

    override fun invoke(p1: List<Any>) = with(button) {
        bindClick(FunctionClickListener(onButtonClick))
    }
}
