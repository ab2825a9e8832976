package app.main

import app.core.ToggleListener

internal class BooleanForwardLambda(
    private val target: ToggleListener
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        target.onToggled(value)
    }
}
