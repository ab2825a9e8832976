/*
 * Sets the new text on the view and hides it when hide-if-empty is on and the text ends up empty.
 */
package app.ui.callbacks2

import android.view.View
import hu.jalbenex.core.ui.common.RemoteTextView

class RemoteTextUpdater(private val textView: RemoteTextView) : (String) -> Unit {
    override fun invoke(newText: String) {
        textView.text = newText
        if (!textView.isHideIfEmpty || !textView.text.isNullOrEmpty()) return
        textView.visibility = View.GONE
    }
}
