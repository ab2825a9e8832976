/*
 * Success callback of an update-info request; its only effect is one debug line.
 */
package mainscreen

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.android.play.core.tasks.OnSuccessListener
import timber.log.Timber

/** Logs what the store answers about a newer version of the app. */
class UpdateListener : OnSuccessListener<AppUpdateInfo> {
    override fun onSuccess(result: AppUpdateInfo) {
        // The tag holds for the next log call only, so the line below must come right after it.
        Timber.tag("APP_UPDATE")
        Timber.d(
            "Update %s (available version %d)",
            if (result.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) "available" else "not available",
            result.availableVersionCode()
        )
    }
}
