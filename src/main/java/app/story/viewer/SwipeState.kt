/*
 * Holds the drag state shared with the SwipeTouchListener that attach puts on the web view, so one
 * gesture's events read and write the same fields. A press resets the distances and flags, moves
 * update them, and the release reads them to choose between closing, animating back or replaying a
 * tap. setEnabled toggles enabled, which the listener checks before anything else.
 */
package app.story.viewer

import android.annotation.SuppressLint
import android.view.MotionEvent
import com.calbedex.android_sdk.ui.view.CytezoWebView
import java.lang.ref.WeakReference

internal class SwipeState : StoryWebViewController {
    var lastEvent: MotionEvent? = null
    var downX = 0f
    var downY = 0f
    var dragX = 0f
    var dragDistanceX = 0f
    var dragOffsetY = 0f
    var dragDistanceY = 0f
    var pauseSent = false
    var verticalOvershot = false
    var verticalDragLocked = false
    var horizontalOvershot = false
    var horizontalDragLocked = false
    var horizontalOvershotLeft = false
    var horizontalDragLockedLeft = false
    /**
     * This is set by a press with y below 20. Until release or cancel clears it, moves and the
     * release are consumed without dragging.
     */
    var longPressActive = false
    @JvmField
    var enabled = true

    @SuppressLint("ClickableViewAccessibility")
    override fun attach(
        webView: CytezoWebView,
        direction: Int,
        horizontalScale: Float,
        verticalScale: Float,
        viewerRef: WeakReference<StoryControls>?,
        pauseStory: () -> Unit,
        resumeStory: () -> Unit,
        finishActivity: () -> Unit
    ) {
        webView.setOnTouchListener(
            SwipeTouchListener(
                swipeState = this,
                direction = direction,
                horizontalScale = horizontalScale,
                webView = webView,
                pauseStory = pauseStory,
                viewerRef = viewerRef,
                verticalScale = verticalScale,
                finishActivity = finishActivity,
                resumeStory = resumeStory
            )
        )
    }

    override fun setEnabled(value: Boolean) {
        enabled = value
    }
}
