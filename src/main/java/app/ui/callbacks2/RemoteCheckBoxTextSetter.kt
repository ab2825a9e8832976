/*
 * Acts as a (String) -> Unit that puts the given string on the checkbox.
 */
package app.ui.callbacks2

import hu.jalbenex.core.ui.common.RemoteCheckBox

internal class RemoteCheckBoxTextSetter(
    private val checkBox: RemoteCheckBox,
) : (String) -> Unit {
    override fun invoke(remoteText: String) {
        checkBox.text = remoteText
    }
}
