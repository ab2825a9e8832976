// Stand-in for Play Core's com.google.android.play.core.appupdate.AppUpdateManager (com.google.android.play:app-update),
// not served here. There is no Play Store to ask: the installed version is the newest one.
package com.google.android.play.core.appupdate

import android.content.Context
import android.os.Build
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.android.play.core.tasks.Task

class AppUpdateManager internal constructor(private val context: Context) {

    val appUpdateInfo: Task<AppUpdateInfo>
        get() {
            val info = context.packageManager.getPackageInfo(context.packageName, 0)
            val versionCode = if (Build.VERSION.SDK_INT >= 28) info.longVersionCode.toInt() else @Suppress("DEPRECATION") info.versionCode
            return Task<AppUpdateInfo>().apply {
                setResult(AppUpdateInfo(context.packageName, versionCode, UpdateAvailability.UPDATE_NOT_AVAILABLE))
            }
        }
}
