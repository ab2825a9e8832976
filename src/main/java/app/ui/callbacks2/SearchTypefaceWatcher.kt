/*
 * After every edit, switches the search field's font: bold while it holds text, regular when it is
 * empty.
 */
package app.ui.callbacks2

import android.text.Editable
import android.text.TextWatcher
import hu.jalbenex.core.ui.common.CoreSearchEditText
import androidx.core.content.res.ResourcesCompat

class SearchTypefaceWatcher(private val searchEditText: CoreSearchEditText) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        // Reads the field's own text rather than s, and looks up the font by resource id on every
        // change.
        searchEditText.editText.typeface = ResourcesCompat.getFont(searchEditText.context, if (searchEditText.editText.text.isNotEmpty()) searchEditText.boldFont else searchEditText.regularFont)
    }

    /**
     * Only the after-change hook does any work; this hook and the next are empty.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }
}
