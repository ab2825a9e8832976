/*
 * Holds the shared state of an auto-scrolling carousel: its RecyclerView, progress bar, current
 * page, user-scrolling flag and two timers. AutoScrollTimer and ScrollStateListener read and
 * replace this state. Both views must be assigned before startAutoScroll, which restarts the swipe
 * timer and swaps in a fresh scroll listener; reset stops the timers, returns to page 0 and
 * detaches the listener.
 */
package app.dashboard

import android.os.CountDownTimer
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.progressindicator.LinearProgressIndicator

class CarouselController {
    var autoScrollTimer: AutoScrollTimer? = null
    var resumeTimer: CountDownTimer? = null
    var scrollListener: ScrollStateListener? = null
    lateinit var progressIndicator: LinearProgressIndicator
    lateinit var recyclerView: RecyclerView
    var currentPage: Int = 0
    var userScrolling: Boolean = false

    fun stopTimers() {
        autoScrollTimer?.cancel()
        resumeTimer?.cancel()
    }

    fun startAutoScroll(itemTotal: Int) {
        // Skips silently while either lateinit view is unset, instead of throwing.
        if (::recyclerView.isInitialized && ::progressIndicator.isInitialized) {
            if (itemTotal > 1) {
                progressIndicator.setProgress(0)
                autoScrollTimer?.cancel()
                progressIndicator.setMax(SWIPE_DURATION)
                autoScrollTimer = AutoScrollTimer(progressIndicator, this, itemTotal, recyclerView)
                autoScrollTimer?.start()

                // Removing the previous listener first keeps repeated calls from stacking
                // listeners on the same RecyclerView.
                scrollListener?.let { recyclerView.removeOnScrollListener(it) }
                scrollListener = ScrollStateListener(this@CarouselController, progressIndicator).also {
                    recyclerView.addOnScrollListener(it)
                }
                progressIndicator.visibility = View.VISIBLE
            } else {
                // With zero or one item there is nothing to rotate, so the timers stop and the bar
                // is hidden.
                stopTimers()
                progressIndicator.visibility = View.GONE
            }
        }
    }

    fun reset() {
        stopTimers()
        currentPage = 0
        scrollListener?.let { if (::recyclerView.isInitialized) recyclerView.removeOnScrollListener(it) }
    }

    companion object {
        const val SWIPE_DURATION = 4000
        const val RESUME_DURATION = 8000
    }
}
