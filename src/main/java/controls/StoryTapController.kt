/*
 * attach() puts one touch listener on the story web view, and setEnabled turns that listener off
 * without removing it. The listener never consumes an event, so the web view still receives every
 * touch.
 */
package controls

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import app.story.viewer.StoryControls
import app.story.viewer.StoryWebViewController
import com.calbedex.android_sdk.ui.view.CytezoWebView
import java.lang.ref.WeakReference

// Story controls of the tap experience: holding the story pauses it, letting go resumes it, and a short tap is
// handed to the story (left side back, right side forward) when [tapEnabled].
internal class StoryTapController : StoryWebViewController {

    var tapEnabled = false

    /**
     * While false, the listener does nothing: no pause, no resume and no tap.
     */
    private var enabled = true

    @SuppressLint("ClickableViewAccessibility")
    override fun attach(
        webView: CytezoWebView,
        direction: Int,
        horizontalScale: Float,
        verticalScale: Float,
        viewerRef: WeakReference<StoryControls>?,
        pauseStory: () -> Unit,
        resumeStory: () -> Unit,
        finishActivity: () -> Unit,
    ) {
        // Held in the listener's closure, so each attach keeps its own down time.
        var downTime = 0L
        webView.setOnTouchListener { _: View, event: MotionEvent ->
            if (!enabled) return@setOnTouchListener false
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    downTime = event.eventTime
                    pauseStory()
                }
                MotionEvent.ACTION_UP -> {
                    // A tap is a release that comes sooner than the long-press timeout after the
                    // press; a press at 1000 ms and a release at 1200 ms is a tap whenever the
                    // timeout is above 200 ms.
                    val isTap = event.eventTime - downTime < ViewConfiguration.getLongPressTimeout()
                    // The viewer is held weakly; once it is gone, the tap is dropped.
                    if (isTap && tapEnabled) viewerRef?.get()?.onTouch(event)
                    resumeStory()
                }
                // A cancelled gesture resumes the story without a tap.
                MotionEvent.ACTION_CANCEL -> resumeStory()
            }
            false
        }
    }

    override fun setEnabled(value: Boolean) {
        enabled = value
    }
}
