package app.main

import android.view.View
import androidx.lifecycle.Observer
import hu.jalbenex.core.controller.main.MainActivity

internal class ToggleLogClickListener(private val activity: MainActivity) : View.OnClickListener {
  override fun onClick(view: View) {
    val holder = activity.vb
    val container = holder.progressView
    container.visibility = if (container.visibility == View.VISIBLE) View.GONE else View.VISIBLE
    val logTextView = activity.vb.progressView
    if (logTextView.visibility == View.VISIBLE) {
        val logger = activity.liveDataOwner
        val observer = Observer<String>(LogTextSetter(activity))
        if (logger.enabled) {
            logger.liveData.observe(activity, observer)
        }
    }
  }
}
