/*
 * Finishes showMeasuredPopup once the content is laid out: it reveals the content, sizes the
 * window to its measured size and re-shows it below the anchor's end edge.
 */
package app.ext

import android.view.Gravity
import android.view.View
import android.widget.PopupWindow

class PopupShowRunnable(private val window: PopupWindow, private val anchor: View) : Runnable {
    private val horizontalOffset = 0
    private val verticalOffset = 0
    private val gravity = Gravity.END
    override fun run() {
        window.contentView.visibility = View.VISIBLE
        window.width = window.contentView.measuredWidth
        window.height = window.contentView.measuredHeight
        // PopupWindow ignores showAsDropDown while already showing, so the window is dismissed
        // first.
        window.dismiss()
        window.showAsDropDown(anchor, horizontalOffset, verticalOffset, gravity)
    }
}
