/*
 * After each edit, scrolls to the edit text and passes the text to onChange. If the text is null
 * or blank, or the edit text is set to ignore changes, it hides the suggestions instead.
 */
package app.ui.callbacks2

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ScrollView
import hu.jalbenex.core.ui.common.CoreEditText

class TextChangeWatcher(private val editText: CoreEditText,
                        private val scrollView: ScrollView?,
                        private val onChange: (String) -> Unit) : TextWatcher {
    /**
     * This is always true, so scrolling depends only on scrollView being non-null.
     */
    private val scrollEnabled: Boolean = true

    override fun afterTextChanged(s: Editable?) {
        // Example: text of only spaces counts as blank, so onChange is skipped and the suggestions
        // close.
        if (s != null && !s.isBlank() && !editText.ignoreTextChange) {
            if (scrollEnabled) scrollView?.smoothScrollTo(0, editText.y.toInt())
            onChange(s.toString())
        } else {
            // suggestionsView must be non-null here, or this throws.
            editText.suggestionsView!!.visibility = View.GONE
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }
}
