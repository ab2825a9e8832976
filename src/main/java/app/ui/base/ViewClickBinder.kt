package app.ui.base

import android.app.Activity
import android.view.MotionEvent

// Hooks the UI-monitoring SDK (AppDynamics) had inlined into activities: touches, configuration changes and
// lifecycle steps (0 create, 1 start, 3 pause, 4 stop, 5 restart). No monitoring runs here, so they record nothing.
object ViewClickBinder {
    fun onTouch(event: MotionEvent?) {}

    fun onConfigurationChanged(activity: Activity) {}

    fun onLifecycle(activity: Activity, state: Int) {}

    fun onResume(activity: Activity) {}

    fun onDestroy(activity: Activity) {}
}
