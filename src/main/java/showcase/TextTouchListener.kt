package showcase

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

// Showcase: shows the pressed look of a text while it is touched; the touch still reaches the click listener.
class TextTouchListener(private val textView: View) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> textView.isPressed = true
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> textView.isPressed = false
        }
        return false
    }
}
