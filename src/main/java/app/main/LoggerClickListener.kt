/*
 * On click, posts a LoggerRunnable built with the value 1 to the main thread when the activity's
 * logger is enabled. Otherwise it does nothing.
 */
package app.main

import android.os.Handler
import android.os.Looper
import android.view.View
import app.main.LoggerRunnable
import hu.jalbenex.core.controller.main.MainActivity

internal class LoggerClickListener(private val activity: MainActivity) : View.OnClickListener {
  override fun onClick(view: View) {
    val manager = activity.liveDataOwner
    if (manager.enabled) {
        val runnable = LoggerRunnable(manager, 1)
        // Posting defers the run until the current click handling on the main looper has finished.
        Handler(Looper.getMainLooper()).post(runnable)
    }
  }
}
