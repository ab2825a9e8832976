/*
 * Adapts an untyped callback to ToggleListener, where only a Boolean true counts as toggled on.
 */
package app.main

import app.core.ToggleListener

internal class BooleanForwardLambda(
    private val target: ToggleListener
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        target.onToggled(value == true)
    }
}
