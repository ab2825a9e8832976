/*
 * Runs one of two delayed jobs, picked by kind. Kind 0 treats target as a StickyScrollView and
 * keeps redrawing it. Any other kind treats target as a wake lock and releases it if it is still
 * held.
 */
package app.ui.callbacks2

import android.util.Log
import android.os.PowerManager
import hu.jalbenex.core.ui.common.StickyScrollView

class DelayedTaskRunnable(
    private val target: Any,
    private val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                // When kind is 0, target must be a StickyScrollView or this cast throws.
                val scrollView = target as StickyScrollView
                // The view is only invalidated while a sticky view exists, but the re-post below
                // always runs, so the loop never stops on its own.
                if (scrollView.stickyView != null) {
                    scrollView.invalidate()
                }
                // Re-posts itself to redraw roughly once per frame
                scrollView.postDelayed(this, 16L)
            }
            else -> {
                val wakeLock = target as PowerManager.WakeLock
                // The held check and the release share one lock, so other code that synchronizes
                // on the wake lock sees them as a single step.
                synchronized(wakeLock) {
                    if (wakeLock.isHeld) {
                        Log.e("WakeLock", "$wakeLock ** IS FORCE-RELEASED ON TIMEOUT **")
                        wakeLock.release()
                    }
                }
            }
        }
    }
}
