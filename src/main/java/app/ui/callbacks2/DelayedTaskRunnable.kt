package app.ui.callbacks2

import android.util.Log
import h9.a_2
import hu.jalbenex.core.ui.common.StickyScrollView

class DelayedTaskRunnable(
    private val target: Any,
    private val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val scrollView = target as StickyScrollView
                if (scrollView.stickyView != null) {
                    scrollView.invalidate()
                }
                // Re-posts itself to redraw roughly once per frame
                scrollView.postDelayed(this, 16L)
            }
            else -> {
                val holder = target as a_2
                synchronized(holder.a) {
                    if (holder.b()) {
                        Log.e("WakeLock", "${holder.j} ** IS FORCE-RELEASED ON TIMEOUT **")
                        holder.d()
                        if (holder.b()) {
                            holder.c = 1
                            holder.e()
                        }
                    }
                }
            }
        }
    }
}
