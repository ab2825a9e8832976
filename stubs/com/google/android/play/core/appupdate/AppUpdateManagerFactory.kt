// Stand-in for Play Core's com.google.android.play.core.appupdate.AppUpdateManagerFactory (com.google.android.play:app-update), not served here.
package com.google.android.play.core.appupdate

import android.content.Context

object AppUpdateManagerFactory {
    @JvmStatic
    fun create(context: Context): AppUpdateManager = AppUpdateManager(context.applicationContext ?: context)
}
