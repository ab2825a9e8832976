package telephony.info

import android.annotation.SuppressLint
import android.app.Application
import android.telephony.TelephonyManager
import atd.collector.CollectedValue
import atd.collector.CollectedValue.Error.ErrorReason
import atd.strings.StringDecoder

/**
 * Provides information about the device's unique ID.
 * Collects International Mobile Equipment Identifier (IMEI) or Mobile Equipment
 * Identifier (MEID for CDMA devices). A [SecurityException] is reported as
 * [ErrorReason.NULL_OR_BLANK].
 */
class DeviceIdInfo(application: Application) : TelephonyProvider(application) {

    @SuppressLint("HardwareIds", "MissingPermission")
    override fun fetch(): CollectedValue {
        return try {
            getDeviceId()?.let { CollectedValue.Success.StringValue(it) } ?: CollectedValue.Error(ErrorReason.NULL_OR_BLANK)
        } catch (e: SecurityException) {
            CollectedValue.Error(ErrorReason.NULL_OR_BLANK)
        }
    }

    private fun getDeviceId(): String? {
        return when (telephonyManager?.phoneType) {
            TelephonyManager.PHONE_TYPE_CDMA -> telephonyManager?.meid
            TelephonyManager.PHONE_TYPE_GSM -> telephonyManager?.imei
            TelephonyManager.PHONE_TYPE_NONE -> null
            else -> null
        }
    }

    companion object {
        @JvmField
        val label = StringDecoder.decode(-920850927975524L)
    }
}
