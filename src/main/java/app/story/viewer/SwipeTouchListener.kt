/*
 * Turns touches on the story web view into drag-to-dismiss gestures. A press resets the shared
 * SwipeState. A move locks onto a horizontal or vertical drag once the cross-axis ratio drops
 * below 0.7, translates the view by a damped distance, and pauses the story once per gesture. The
 * release then closes the activity, animates the view back and resumes, or replays the saved press
 * as a tap, while cancel snaps the view back at once.
 */
package app.story.viewer

import android.animation.ObjectAnimator
import android.view.MotionEvent
import android.view.View
import com.calbedex.android_sdk.ui.view.CytezoWebView
import java.lang.ref.WeakReference

/**
 * direction 0 drags right and any other value drags left. Each scale sets where its damping curve
 * peaks, at two thirds of the scale's value.
 */
internal class SwipeTouchListener(
    private val swipeState: SwipeState,
    private val direction: Int,
    private val horizontalScale: Float,
    private val webView: CytezoWebView,
    private val pauseStory: () -> Unit,
    private val viewerRef: WeakReference<StoryControls>?,
    private val verticalScale: Float,
    private val finishActivity: () -> Unit,
    private val resumeStory: () -> Unit
) : View.OnTouchListener {

    override fun onTouch(view: View?, event: MotionEvent): Boolean {
        // While disabled, the five gesture actions return false so the web view handles them
        // itself, and every other action is consumed.
        if (!swipeState.enabled) {
            val action = event.action
            return !(action == MotionEvent.ACTION_DOWN ||
                    action == MotionEvent.ACTION_UP ||
                    action == MotionEvent.ACTION_MOVE ||
                    action == MotionEvent.ACTION_CANCEL ||
                    action == MotionEvent.ACTION_OUTSIDE)
        }

        when (event.action) {
            // ACTION_DOWN: reset the drag state
            MotionEvent.ACTION_DOWN -> {
                // A press this close to the top starts long-press mode and skips the reset.
                if (event.y < 20f) {
                    swipeState.longPressActive = true
                    return true
                }
                swipeState.downX = event.rawX
                swipeState.downY = event.rawY
                // The copy is what release replays to the web view when the gesture turns out to
                // be a tap.
                swipeState.lastEvent = MotionEvent.obtain(event)
                swipeState.dragDistanceX = 0f
                swipeState.dragDistanceY = 0f
                swipeState.dragOffsetY = 0f
                swipeState.dragX = 0f
                swipeState.pauseSent = false
                swipeState.verticalOvershot = false
                swipeState.verticalDragLocked = false
                swipeState.horizontalOvershot = false
                swipeState.horizontalDragLocked = false
                swipeState.horizontalOvershotLeft = false
                swipeState.horizontalDragLockedLeft = false
                return false
            }

            // ACTION_MOVE: track the drag
            MotionEvent.ACTION_MOVE -> {
                if (swipeState.longPressActive) return true

                if (!swipeState.verticalDragLocked) {
                    val prevDragX = swipeState.dragDistanceX
                    val dragY = Math.abs(event.rawY - swipeState.downY)

                    if (direction == 0) {
                        // Forward (Right Swipe)
                        val dragDist = Math.max(event.rawX - swipeState.downX, 0f)
                        swipeState.dragDistanceX = dragDist
                        // Release needs this flag to close, so the last move must still have been
                        // growing.
                        swipeState.horizontalOvershot = dragDist > prevDragX

                        val x = dragDist
                        // The damped offset is x * 0.4 * e^(-1.5x / horizontalScale). With a scale
                        // of 1000, x = 200 gives 80 * 0.741 ≈ 59, and the offset shrinks again
                        // past x ≈ 667.
                        swipeState.dragX = x * 0.4f * Math.exp((x / horizontalScale * -1.5f).toDouble()).toFloat()

                        val currentDragX = swipeState.dragX
                        // The horizontal lock is taken when vertical over horizontal distance is
                        // below 0.7, so 60 / 100 = 0.6 locks. Once locked, the test is skipped for
                        // the rest of the gesture. A zero horizontal distance gives Infinity or
                        // NaN, and both fail the test.
                        if (swipeState.horizontalDragLocked || dragY / swipeState.dragDistanceX < 0.7) {
                            swipeState.horizontalDragLocked = true
                            webView.translationX = currentDragX
                            if (!swipeState.pauseSent && swipeState.dragX > 0f) {
                                swipeState.pauseSent = true
                                pauseStory()
                                viewerRef?.get()?.hide()
                            }
                            // Returning true keeps the move from the web view once the view is
                            // offset; a zero offset lets the move through.
                            return swipeState.dragX > 0f
                        }
                    } else {
                        // Reverse (Left Swipe)
                        if (viewerRef?.get()?.canNavigate(direction) == true) {
                            val dragDist = Math.max(swipeState.downX - event.rawX, 0f)
                            swipeState.dragDistanceX = dragDist
                            swipeState.horizontalOvershotLeft = dragDist > prevDragX

                            val x = dragDist
                            swipeState.dragX = x * 0.4f * Math.exp((x / horizontalScale * -1.5f).toDouble()).toFloat()

                            val currentDragX = swipeState.dragX
                            if (swipeState.horizontalDragLockedLeft || dragY / swipeState.dragDistanceX < 0.7) {
                                swipeState.horizontalDragLockedLeft = true
                                webView.translationX = -currentDragX
                                if (!swipeState.pauseSent && swipeState.dragX > 0f) {
                                    swipeState.pauseSent = true
                                    pauseStory()
                                    viewerRef?.get()?.hide()
                                }
                                return swipeState.dragX > 0f
                            }
                        }
                    }
                }

                // Vertical tracking needs no forward lock and counts only downward movement.
                if (!swipeState.horizontalDragLocked) {
                    val prevDragY = swipeState.dragDistanceY
                    val dragDistY = Math.max(event.rawY - swipeState.downY, 0f)
                    swipeState.dragDistanceY = dragDistY
                    swipeState.verticalOvershot = dragDistY > prevDragY

                    val y = dragDistY
                    swipeState.dragOffsetY = y * 0.4f * Math.exp((y / verticalScale * -1.5f).toDouble()).toFloat()

                    val dragX = Math.abs(event.rawX - swipeState.downX)
                    // This is the same 0.7 test with the axes swapped: a 30 sideways drift over a
                    // 100 drop gives 0.3 and locks vertically.
                    if (swipeState.verticalDragLocked || dragX / swipeState.dragDistanceY < 0.7) {
                        swipeState.verticalDragLocked = true
                        webView.translationY = swipeState.dragOffsetY
                        if (!swipeState.pauseSent && swipeState.dragOffsetY > 0f) {
                            swipeState.pauseSent = true
                            pauseStory()
                            viewerRef?.get()?.hide()
                        }
                        return swipeState.dragOffsetY > 0f
                    }
                }

                // A move that took no lock goes to the viewer and also to the web view.
                viewerRef?.get()?.onTouch(event)
                return false
            }

            // ACTION_UP / ACTION_OUTSIDE: release
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_OUTSIDE -> {
                if (swipeState.longPressActive) {
                    swipeState.longPressActive = false
                    return true
                }

                viewerRef?.get()?.pause()

                // A touch without a real drag is passed on to the web view
                if (!swipeState.horizontalDragLocked && !swipeState.horizontalDragLockedLeft) {
                    if (swipeState.downY == event.rawY || Math.abs(swipeState.dragDistanceY) <= 3.0f) {
                        webView.translationY = 0f
                        swipeState.lastEvent?.let { webView.onTouchEvent(it) }
                        return false
                    }
                } else {
                    // With a horizontal lock, the same tap test uses horizontal distance, but only
                    // if no vertical lock was also taken.
                    if (!swipeState.verticalDragLocked && (swipeState.downX == event.rawX || Math.abs(swipeState.dragDistanceX) <= 3.0f)) {
                        webView.translationX = 0f
                        swipeState.lastEvent?.let { webView.onTouchEvent(it) }
                        return false
                    }
                }

                // Close when dragged far enough
                if ((swipeState.dragDistanceX > 50.0f && swipeState.horizontalOvershot) ||
                    (swipeState.dragDistanceX > 50.0f && swipeState.horizontalOvershotLeft) ||
                    (swipeState.dragDistanceY > 400.0f && swipeState.verticalOvershot)) {
                    finishActivity()
                    return true
                }

                // Animate back
                if (swipeState.verticalDragLocked) {
                    val animator = ObjectAnimator.ofFloat(webView, "translationY", swipeState.dragOffsetY, 0f)
                    animator.duration = 75L
                    animator.addListener(SwitchAnimatorListener(resumeStory, 0))
                    animator.start()
                    return true
                }

                if (swipeState.horizontalDragLocked || swipeState.horizontalDragLockedLeft) {
                    // This restores the sign used while dragging: positive for the forward lock
                    // and negative for the reverse one.
                    val fromX = if (swipeState.horizontalDragLocked) swipeState.dragX else -swipeState.dragX
                    val animator = ObjectAnimator.ofFloat(webView, "translationX", fromX, 0f)
                    animator.duration = 75L
                    animator.addListener(DelayedFunctionAnimatorListener(resumeStory))
                    animator.start()
                    return true
                }
                return true
            }

            // ACTION_CANCEL: reset
            MotionEvent.ACTION_CANCEL -> {
                swipeState.longPressActive = false
                webView.translationY = 0f
                webView.translationX = 0f
                // The story resumes only if this gesture paused it, so a cancel before any drag
                // never calls resumeStory.
                if (swipeState.pauseSent) {
                    swipeState.pauseSent = false
                    resumeStory()
                }
                return true
            }
        }
        return false
    }
}
