package app.ext

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

class RecyclerSwipeListener : RecyclerView.OnItemTouchListener {

    override fun onInterceptTouchEvent(recyclerView: RecyclerView, event: MotionEvent): Boolean {
        val rv = recyclerView.parent  // get the parent view
        when (event.action) {
            MotionEvent.ACTION_MOVE -> {
                // boolean checks for if scrolling to the left or to the right is possible (respectively)
                val canScrollHorizontally = recyclerView.canScrollHorizontally(-1)
                val canScrollVertically = recyclerView.canScrollHorizontally(1)
                // if either one of these is true it means that we want to check if the parent should intercept the touchevent
                if (canScrollHorizontally || canScrollVertically) {
                    var shouldScroll = true
                    if (event.historySize > 0) {
                        // get the current x, y coordinates of the touch event
                        val eventX = event.x
                        val eventY = event.y
                        // get the x, y coordinates of the motionevent previous to this one
                        val prevX = event.getHistoricalX(0)
                        val prevY = event.getHistoricalY(0)
                        // calculate the delta...
                        val deltaX = eventX - prevX
                        val deltaY = eventY - prevY
                        // check if horizontal or vertical swipe was larger
                        val isLargerSwipeX = abs(deltaX) > abs(deltaY)
                        // decide if the list keeps the events based on the horizontal swipe direction
                        val userShouldSwipeY = canScrollVertically && deltaX < 0
                        val userShouldSwipeX = canScrollHorizontally && deltaX > 0

                        shouldScroll = isLargerSwipeX && (userShouldSwipeX || userShouldSwipeY)
                    }
                    rv.requestDisallowInterceptTouchEvent(shouldScroll)
                }
            }
        }
        return false
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
}
