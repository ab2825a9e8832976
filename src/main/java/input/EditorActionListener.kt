/*
 * Adapts a no-argument action to TextView's editor action callback, firing it on the IME done or
 * go action or on a released Enter key.
 */
package input

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

// Runs the action when the keyboard's done/go key is pressed.
class EditorActionListener(private val action: () -> Unit) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Checking ACTION_UP makes a hardware Enter fire once rather than on both press and
        // release; other actions return false and fall through.
        if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_GO ||
            (event?.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP)
        ) {
            action()
            return true
        }
        return false
    }
}
