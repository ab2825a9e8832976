/*
 * Counts down one swipe interval in 20 ms ticks while filling the progress bar. When it finishes,
 * it moves the shared controller to the next page, wraps to 0 past itemTotal, smooth-scrolls there
 * and restarts the controller's timer.
 */
package app.dashboard

import android.os.CountDownTimer
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.progressindicator.LinearProgressIndicator

class AutoScrollTimer(
    private val indicator: LinearProgressIndicator,
    private val controller: CarouselController,
    private val itemTotal: Int,
    private val recyclerView: RecyclerView
) : CountDownTimer(CarouselController.SWIPE_DURATION.toLong(), 20) {

    override fun onTick(l: Long) {
        // The bar shows elapsed time: with SWIPE_DURATION 4000 and 1000 ms left, progress is 3000.
        indicator.setProgress((CarouselController.SWIPE_DURATION - l.toInt()))
    }

    override fun onFinish() {
        controller.currentPage = (controller.currentPage + 1)
        if (controller.currentPage >= itemTotal) controller.currentPage = 0
        recyclerView.smoothScrollToPosition(controller.currentPage)
        controller.autoScrollTimer?.start()
    }

}
