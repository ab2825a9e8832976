// Stand-in for AppDynamics' com.appdynamics.eumagent.runtime.InstrumentationCallbacks (activity and fragment
// lifecycle, touch and configuration hooks the agent's build plugin inserts): no agent runs here, so they do nothing.
package instrumentation

import android.app.Activity
import android.view.MotionEvent

object ViewClickBinder {
    @JvmStatic
    fun trackTouch(event: MotionEvent) {
    }

    @JvmStatic
    fun trackConfigurationChange(activity: Activity) {
    }

    @JvmStatic
    fun trackLifecycle(component: Any, event: Int) {
    }

    @JvmStatic
    fun trackResume(activity: Activity) {
    }

    @JvmStatic
    fun trackDestroy(activity: Activity) {
    }
}
