/*
 * Reports whether this app may request package installs. It does so only when its own manifest
 * declares the matching permission, and otherwise it returns MISSING_PERMISSION.
 * hasRequestedPermission reads the manifest's permission list from PackageManager before collect
 * queries canRequestPackageInstalls, so the second call is only made once the first has passed.
 */
package app.checks

import android.app.Application
import android.content.pm.PackageManager
import atd.collector.CollectedValue
import atd.collector.CollectedValue.ErrorResult
import atd.collector.CollectedValue.ErrorResult.ErrorReason
import atd.collector.CollectedValue.ResultFactory.BooleanFactory
import atd.base.BaseCheck
import atd.strings.StringDecoder

/**
 * The application is kept as a private property because both the package lookup and the install
 * query go through its packageManager.
 */
public class PermissionCheck(private val application: Application) : BaseCheck(application) {


    // True when the app's manifest requests the checked permission.
    @Throws(PackageManager.NameNotFoundException::class)
    private fun hasRequestedPermission(): Boolean = application.packageManager
        .getPackageInfo(application.packageName, PackageManager.GET_PERMISSIONS)
        ?.requestedPermissions
        ?.run {
            // Scans entries in manifest order and stops at the first one equal to the decoded
            // permission name.
            forEach {
                // The labelled return leaves the whole run block with the match result, not just
                // this lambda.
                if (it == StringDecoder.decode(-915581003103332L)) return@run !it.isNullOrEmpty()
            }
            // Reached when no entry matched. A null requestedPermissions array skips run
            // altogether and yields false through the elvis operator.
            return@run false
        } ?: false


    private fun parseBoolean(result: String?): Boolean? {
        if (result == StringDecoder.decode(-915563823234148L)) return true
        return if (result == StringDecoder.decode(-915572413168740L)) false else null
    }


    /**
     * getPackageInfo on the app's own package name can throw NameNotFoundException, and that
     * exception is passed on to the caller.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    public override fun collect(): CollectedValue {
        // The permission must be declared before canRequestPackageInstalls is asked. An app
        // without it gets MISSING_PERMISSION, not false.
        return if (!hasRequestedPermission()) ErrorResult(ErrorReason.MISSING_PERMISSION) else {
            // A declared permission gives a BooleanFactory value built from the install query,
            // true or false.
            BooleanFactory.create(BooleanFactory.parse(application.packageManager.canRequestPackageInstalls()))
        }
    }

    public companion object {
        /**
         * Static field for Java callers, decoded once, when the companion initialises.
         */
        @JvmField
        public val key: String = StringDecoder.decode(-915769981664356L)
    }
}
