/*
 * A Runnable whose kind selects the job: 0 runs the analytics hit-box check of a
 * DashboardFragment, any other value advances a ProcessLifecycleOwner's registry, and a target of
 * the wrong type makes the cast throw ClassCastException.
 */
package app.dashboard.actions

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import hu.jalbenex.core.ui.dashboard.DashboardFragment

class LifecycleDispatchTask constructor(
    val target: LifecycleOwner,
    val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                with(target as DashboardFragment) {
                    analyticsManager.checkHitBoxes(activity)
                }
            }
            else -> {
                // Sends the pending ON_PAUSE and ON_STOP events once their counters reach zero
                with(target as ProcessLifecycleOwner) {
                    val callerCount = e
                    val registry = i
                    // f is set before the second test runs, so when e and d are both 0 a single
                    // run sends ON_PAUSE and then ON_STOP.
                    if (callerCount == 0) {
                        f = true
                        registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                    }
                    if (d == 0 && f) {
                        registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
                        g = true
                    }
                }
            }
        }
    }
}
