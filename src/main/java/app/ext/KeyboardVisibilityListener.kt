/*
 * Detects the soft keyboard from layout passes by comparing the root view height with the visible
 * window frame. The shared flag lets the callback fire only on a change, and the callback is
 * posted after the layout pass.
 */
package app.ext

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import kotlin.jvm.internal.Ref

/**
 * Wrapper class for a ViewTreeObserver.OnGlobalLayoutListener using a boolean reference and callback function
 */
class KeyboardVisibilityListener(
    val view: View,
    val keyboardShown: Ref.BooleanRef,
    val callback: (Boolean) -> Unit
) :
    ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val r = Rect()
        view.getWindowVisibleDisplayFrame(r)
        val heightDiff = view.rootView.height - r.bottom
        val threshold = view.rootView.height * .15

        // With a root of 2000 px and a visible bottom of 1400, the difference is 600, which
        // exceeds the threshold of 300, so the keyboard counts as shown.
        if (heightDiff > threshold) {
            if (!keyboardShown.element) {
                keyboardShown.element = true
                view.post { callback(true) }
            }
        } else {
            if (keyboardShown.element) {
                keyboardShown.element = false
                view.post { callback(false) }
            }
        }
    }
}
