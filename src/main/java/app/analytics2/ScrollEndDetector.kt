/*
 * Debounces scroll changes. Each change cancels the runnable still pending and posts a new one 100
 * ms later. For example, changes at 0, 40 and 90 ms leave one check, at 190 ms. pendingCheck is
 * shared with the runnable, which clears it when it runs.
 */
package app.analytics2

import android.app.Activity
import android.view.MotionEvent
import android.view.View

import kotlin.jvm.internal.Ref

class ScrollEndDetector(
    val pendingCheck: Ref.ObjectRef<Runnable?>,
    val scrollView: View,
    val lastTouch: Ref.ObjectRef<MotionEvent?>,
    val tracker: HitBoxTracker,
    val activity: Activity?
) : View.OnScrollChangeListener {
    override fun onScrollChange(view: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        pendingCheck.element?.let {
            scrollView.removeCallbacks(it)
        }
        val runnable = ScrollEndRunnable(pendingCheck, lastTouch, tracker, activity)
        scrollView.postDelayed(runnable, 100L)
        pendingCheck.element = runnable
    }
}
