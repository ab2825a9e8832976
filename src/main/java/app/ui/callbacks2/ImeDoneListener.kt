/*
 * When the keyboard's Done action fires, clears focus from the inner edit text.
 */
package app.ui.callbacks2

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import hu.jalbenex.core.ui.common.CoreEditText

class ImeDoneListener(private val editText: CoreEditText) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            editText.editText!!.clearFocus()
        }
        // Returning false leaves the action unconsumed, so the default handling still runs after
        // the focus is cleared.
        return false
    }
}
