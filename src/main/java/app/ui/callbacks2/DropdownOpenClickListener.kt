/*
 * A click opens a DropdownDialog over the items, with the dropdown's current text as the
 * pre-checked value and the title as heading. showDescriptions is passed as show's prediction-mode
 * flag. The chosen value goes to a DropdownTextListener built from the dropdown and
 * onItemSelected.
 */
package app.ui.callbacks2

import android.view.View
import hu.jalbenex.core.ui.common.CoreDropdown

internal class DropdownOpenClickListener(
    private val dropdown: CoreDropdown,
    private val items: Array<CharSequence>,
    private val title: CharSequence,
    private val showDescriptions: Boolean,
    private val onItemSelected: (CharSequence) -> Unit,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val context = dropdown.context
        val currentText = dropdown.text.toString()
        DropdownDialog(context, items, currentText, null).also {
            it.subtitle = title
            it.onItemSelected =
                DropdownTextListener(dropdown, onItemSelected)
        }.show(showDescriptions)
    }
}
