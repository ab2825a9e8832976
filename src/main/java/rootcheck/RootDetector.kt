package rootcheck

import java.io.File

/** Tells whether the device looks rooted: an su binary in one of the usual places. */
object RootDetector {
    private val suPaths = listOf(
        "/system/app/Superuser.apk", "/sbin/su", "/system/bin/su", "/system/xbin/su", "/data/local/xbin/su",
        "/data/local/bin/su", "/system/sd/xbin/su", "/system/bin/failsafe/su", "/data/local/su", "/su/bin/su"
    )

    @JvmStatic
    fun isRooted(): Boolean = suPaths.any { File(it).exists() }
}
