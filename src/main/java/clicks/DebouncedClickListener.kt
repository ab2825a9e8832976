package clicks

import android.os.SystemClock
import android.view.View

// Passes a click on only when the previous accepted one is at least intervalMs old
class DebouncedClickListener(
    private val delegate: View.OnClickListener,
    private val intervalMs: Long = 1000L
) : View.OnClickListener {
    private var lastClickTime = 0L

    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        if (lastClickTime != 0L && now - lastClickTime < intervalMs) return
        lastClickTime = now
        delegate.onClick(v)
    }
}
