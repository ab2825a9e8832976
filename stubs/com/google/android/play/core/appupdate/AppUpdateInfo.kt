// Stand-in for Play Core's com.google.android.play.core.appupdate.AppUpdateInfo (com.google.android.play:app-update), not served here.
package com.google.android.play.core.appupdate

class AppUpdateInfo(
    private val packageName: String,
    private val availableVersionCode: Int,
    private val updateAvailability: Int
) {
    fun packageName(): String = packageName
    fun availableVersionCode(): Int = availableVersionCode
    fun updateAvailability(): Int = updateAvailability
}
