/*
 * A function object that writes each received string into the button's text.
 */
package app.ui.callbacks2

import hu.jalbenex.core.ui.common.RemoteButton

internal class RemoteButtonTextSetter(
    private val button: RemoteButton,
) : (String) -> Unit {
    override fun invoke(remoteText: String) {
        button.text = remoteText
    }
}
