/*
 * Shows the popup hidden so its content gets measured, then posts PopupShowRunnable to size and
 * reveal it.
 */
package app.ext

import android.view.Gravity
import android.view.View
import android.widget.PopupWindow

fun PopupWindow.showMeasuredPopup(anchor: View) {
    contentView.visibility = View.INVISIBLE
    showAsDropDown(anchor, 0, 0, Gravity.END)
    contentView.post(PopupShowRunnable(this, anchor))
}
