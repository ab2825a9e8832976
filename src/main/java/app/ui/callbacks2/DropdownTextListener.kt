/*
 * Writes new text into the dropdown and then passes it to the optional callback; when the callback
 * is null, only the dropdown changes.
 */
package app.ui.callbacks2

import hu.jalbenex.core.ui.common.CoreDropdown

class DropdownTextListener(private val dropdown: CoreDropdown, private val callback: ((CharSequence) -> Unit)?) : (CharSequence) -> Unit {
    override fun invoke(newText: CharSequence) {
        dropdown.text = newText.toString()
        callback?.invoke(newText)
    }
}
