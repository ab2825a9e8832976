/*
 * Keeps a copy of the latest touch event in a shared holder. It returns false, so the view still
 * handles the touch.
 */
package app.analytics2

import android.view.MotionEvent
import android.view.View

import kotlin.jvm.internal.Ref

class LastTouchListener(val lastTouchEvent: Ref.ObjectRef<MotionEvent?>) : View.OnTouchListener {
    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        // obtain makes a copy that stays valid after this callback returns.
        lastTouchEvent.element = event?.let { MotionEvent.obtain(it) }
        return false
    }
}
