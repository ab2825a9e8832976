package telephony.info

import android.annotation.SuppressLint
import android.app.Application
import android.content.pm.PackageManager
import android.os.Build
import android.telecom.TelecomManager
import atd.collector.CollectedValue
import atd.collector.CollectedValue.Error.ErrorReason
import atd.strings.StringDecoder
import permissions.PermissionChecker

/**
 * Indicates whether TTY mode is supported. Below API level 28 this is read from the
 * telephony service, otherwise from the telecom service.
 */
class TtyModeInfo(private val application2: Application) : TelephonyProvider(application2) {
    private fun hasTelecomPermission(): Boolean {
        return (PermissionChecker.check(
            application2,
            StringDecoder.decode(-921396388822116L)
        ) == PackageManager.PERMISSION_GRANTED) ||
                PermissionChecker.check(
                    application2,
                    StringDecoder.decode(-921551007644772L)
                ) == PackageManager.PERMISSION_GRANTED
    }

    @SuppressLint("MissingPermission")
    override fun fetch(): CollectedValue {
        val isTtySupported: Boolean? = when {
            Build.VERSION.SDK_INT < 28 -> {
                telephonyManager?.isTtyModeSupported
            }
            hasTelecomPermission() -> {
                (application2.getSystemService(StringDecoder.decode(-921362029083748L)) as? TelecomManager)
                    ?.isTtySupported
            }
            else -> {
                return CollectedValue.Error(ErrorReason.MISSING_PERMISSION)
            }
        }
        return if (isTtySupported != null) {
            CollectedValue.Success.BooleanValue(isTtySupported)
        } else {
            CollectedValue.Error(ErrorReason.NULL_OR_BLANK)
        }
    }


    companion object {
        @JvmField
        val label = StringDecoder.decode(-921752871107684L)
    }
}
