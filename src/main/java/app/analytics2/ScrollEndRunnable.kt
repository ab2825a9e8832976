/*
 * Runs after scrolling has paused and first clears pendingCheck. If the last recorded touch was
 * ACTION_UP, it checks hit boxes and then emits HitBoxTracker.Instance. The emit runs in a
 * separate coroutine on the main dispatcher, so run does not wait for collectors.
 */
package app.analytics2

import android.app.Activity
import android.view.MotionEvent

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ScrollEndRunnable(
    val pendingCheck: Ref.ObjectRef<Runnable?>,
    val lastTouch: Ref.ObjectRef<MotionEvent?>,
    val tracker: HitBoxTracker,
    val activity: Activity?
) : Runnable {
    override fun run() {
        pendingCheck.element = null
        // Only check once the scroll has settled after the finger was lifted
        lastTouch.element?.takeIf { it.action == MotionEvent.ACTION_UP }?.let {
            tracker.checkHitBoxes(activity)
            CoroutineScope(Dispatchers.Main).launch {
                tracker.eventChannel.emit(HitBoxTracker.Instance)
            }
        }
    }
}
