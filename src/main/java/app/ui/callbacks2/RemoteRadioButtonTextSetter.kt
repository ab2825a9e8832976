/*
 * Callable with a string; each call replaces the radio button's text with that string.
 */
package app.ui.callbacks2

import hu.jalbenex.core.ui.common.RemoteRadioButton

internal class RemoteRadioButtonTextSetter(
    private val radioButton: RemoteRadioButton,
) : (String) -> Unit {
    override fun invoke(remoteText: String) {
        radioButton.text = remoteText
    }
}
