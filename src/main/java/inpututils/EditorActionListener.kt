package inpututils

import android.view.KeyEvent
import android.widget.TextView

/** Runs [onAction] when the keyboard's action key is pressed; its result tells whether the action was handled. */
class EditorActionListener(private val onAction: () -> Boolean) : TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean = onAction()
}
