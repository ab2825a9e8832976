package telephony.info

import permissions.PermissionChecker
import android.app.Application
import android.content.pm.PackageManager
import android.telephony.TelephonyManager
import atd.collector.Collector
import atd.strings.StringDecoder

/**
 * Base class for providers that utilize [TelephonyManager].
 *
 * It simplifies access to [TelephonyManager] and the permission checks used by
 * telephony-related data collection.
 *
 * @param application The Android [Application] context.
 */
abstract class TelephonyProvider(private val application: Application) : Collector() {
    /**
     * The [TelephonyManager] instance, obtained from the application's system services when the
     * provider is created. This is the primary way to interact with telephony services.
     */
    val telephonyManager: TelephonyManager? =
        application.getSystemService(StringDecoder.decode(-923651246652516L)) as? TelephonyManager

    /**
     * Checks if the device currently has carrier privileges.
     * These privileges may grant access to certain operator-specific information.
     *
     * @return `true` if carrier privileges are present, `false` otherwise.
     */
    fun hasCarrierPrivileges(): Boolean = telephonyManager?.hasCarrierPrivileges() == true

    /**
     * Determines if the phone type is CDMA (Code Division Multiple Access).
     *
     * @return `true` if the phone type is [TelephonyManager.PHONE_TYPE_CDMA], `false` otherwise.
     */
    fun isCdma(): Boolean = telephonyManager?.phoneType == TelephonyManager.PHONE_TYPE_CDMA

    /**
     * Checks if the application has been granted an additional permission of this provider.
     *
     * @return `true` if the permission is granted, `false` otherwise.
     */
    fun hasAlternatePermission(): Boolean =
        PermissionChecker.check(application, StringDecoder.decode(-923951894363236L)) == PackageManager.PERMISSION_GRANTED

    /**
     * Checks if the application has been granted a further permission of this provider.
     *
     * @return `true` if the permission is granted, `false` otherwise.
     */
    fun hasAuxiliaryPermission(): Boolean =
        PermissionChecker.check(application, StringDecoder.decode(-923831635278948L)) == PackageManager.PERMISSION_GRANTED

    /**
     * Checks if the application has been granted the permission that several telephony reads require.
     *
     * @return `true` if the permission is granted, `false` otherwise.
     */
    fun hasRequiredPermission(): Boolean =
        PermissionChecker.check(application, StringDecoder.decode(-923677016456292L)) == PackageManager.PERMISSION_GRANTED
}
