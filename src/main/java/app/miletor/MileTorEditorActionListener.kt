/*
 * Clears focus from the search field when the keyboard's Done action fires.
 */
package app.miletor

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import hu.jalbenex.core.ui.miletor.MileTorFragment

class MileTorEditorActionListener(private val fragment: MileTorFragment) :
  TextView.OnEditorActionListener {
  override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
    when (actionId) {
      EditorInfo.IME_ACTION_DONE -> {
        fragment.binding.searchInput.editText.clearFocus()
      }
    }

    // Returning false leaves the action unconsumed, so the default Done handling still runs.
    return false
  }
}
