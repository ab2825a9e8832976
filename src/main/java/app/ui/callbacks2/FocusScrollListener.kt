/*
 * When the edit text gains focus, scrolls the surrounding scroll view to it; in every other case,
 * hides its suggestions.
 */
package app.ui.callbacks2

import android.view.View
import android.widget.ScrollView
import hu.jalbenex.core.ui.common.CoreEditText

class FocusScrollListener(private val scrollView: ScrollView?, private val editText: CoreEditText) : View.OnFocusChangeListener {
    /**
     * This is always true, so only focus and a non-null scroll view decide the branch.
     */
    private val scrollEnabled: Boolean = true

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (hasFocus && scrollEnabled && scrollView != null) {
            scrollView.smoothScrollTo(0, editText.y.toInt())
        } else {
            // Also reached on gaining focus when there is no scroll view; suggestionsView must be
            // non-null here.
            editText.suggestionsView!!.visibility = View.GONE
        }
    }
}
