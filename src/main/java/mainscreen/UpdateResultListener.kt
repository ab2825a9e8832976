package mainscreen

import com.google.android.play.core.tasks.OnFailureListener
import timber.log.Timber

/** The update check failed: logs it and lets [onChecked] run as after a check. */
class UpdateResultListener(private val onChecked: () -> Unit) : OnFailureListener {
    override fun onFailure(e: Exception) {
        Timber.tag("APP_UPDATE")
        Timber.w(e)
        onChecked()
    }
}
