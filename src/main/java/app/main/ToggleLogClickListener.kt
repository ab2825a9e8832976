/*
 * Each click toggles the progress view's visibility and links log updates to it. When the view is
 * shown and the logger is enabled, the title text follows the log LiveData. When it is hidden,
 * that observer is removed.
 */
package app.main

import android.view.View
import androidx.lifecycle.Observer
import hu.jalbenex.core.controller.main.MainActivity

internal class ToggleLogClickListener(private val activity: MainActivity) : View.OnClickListener {
  /**
   * One lazily built observer is reused, so removeObserver matches the registered one. Repeated
   * observe calls with the same owner add no duplicates.
   */
  private val observer by lazy { Observer<String>(LogTextSetter(activity)) }
  override fun onClick(view: View) {
    val holder = activity.vb
    val container = holder.progressView
    container.visibility = if (container.visibility == View.VISIBLE) View.GONE else View.VISIBLE
    // Visibility is read after the toggle, so the branch follows the new state.
    val logTextView = activity.vb.progressView
    if (logTextView.visibility == View.VISIBLE) {
        val logger = activity.liveDataOwner
        if (logger.enabled) {
            logger.liveData.observe(activity, observer)
        }
    } else {
        activity.liveDataOwner.liveData.removeObserver(observer)
    }
  }
}
