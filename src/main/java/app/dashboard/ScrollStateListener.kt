/*
 * Watches the carousel's scroll state to pass control between the user and auto-scroll. A drag
 * sets the user flag, clears the progress bar and stops both timers. When scrolling settles on a
 * fully visible item, that item becomes the current page and a ResumeTimer starts. After
 * RESUME_DURATION, it restarts the controller's auto-scroll timer.
 */
package app.dashboard

import android.os.CountDownTimer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.progressindicator.LinearProgressIndicator

class ScrollStateListener(
    private val controller: CarouselController,
    private val indicator: LinearProgressIndicator
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(
        recyclerView: RecyclerView,
        newState: Int
    ) {
        super.onScrollStateChanged(recyclerView, newState)

        when (newState) {
            RecyclerView.SCROLL_STATE_DRAGGING -> {
                controller.userScrolling = true
                indicator.setProgress(0)
                controller.stopTimers()
            }
            RecyclerView.SCROLL_STATE_IDLE -> {
                // Idle states reached by automatic smooth scrolls are ignored, since only a drag
                // sets the flag.
                if (!controller.userScrolling) return

                val layoutManager = recyclerView.layoutManager as LinearLayoutManager

                val firstVisiblePosition =
                    layoutManager.findFirstCompletelyVisibleItemPosition()

                // If no item is completely visible, the flag stays set, so the next idle state
                // tries again.
                if (firstVisiblePosition != RecyclerView.NO_POSITION) {
                    controller.currentPage = firstVisiblePosition
                    controller.userScrolling = false
                    controller.stopTimers()
                    controller.resumeTimer = ResumeTimer(controller).also { it.start() }
                }
            }
        }
    }

    // Restarts the auto-scroll once the user has left the carousel alone for a while
    class ResumeTimer(private val controller: CarouselController) : CountDownTimer(CarouselController.RESUME_DURATION.toLong(), 20) {
        override fun onTick(l: Long) {
        }

        override fun onFinish() {
            // Restarting the existing autoScrollTimer resumes swiping on the page the drag settled
            // on.
            controller.resumeTimer?.cancel()
            controller.autoScrollTimer?.start()
        }

    }

}
