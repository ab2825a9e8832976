/*
 * Feeds the tapped key's tag into the PIN input; the cast throws if the view has no String tag.
 */
package app.ui.callbacks2

import android.view.View
import hu.jalbenex.core.ui.common.CorePinInputView

class PinKeyClickListener(private val pinInput: CorePinInputView) : View.OnClickListener {
    override fun onClick(v: View) {
        val key = v.tag as String
        pinInput.onKeyInput(key)
    }
}
