package telephony.info

import android.annotation.SuppressLint
import android.app.Application
import atd.collector.CollectedValue
import atd.collector.CollectedValue.Error.ErrorReason
import atd.strings.StringDecoder

/**
 * Collects the serial number of the SIM, if available.
 * A [SecurityException] is reported as [ErrorReason.NULL_OR_BLANK].
 **/
class SimSerialInfo(application: Application) : TelephonyProvider(application) {

    @SuppressLint("MissingPermission", "HardwareIds")
    override fun fetch(): CollectedValue {
        return try {
            telephonyManager?.simSerialNumber?.let { CollectedValue.Success.StringValue(it) }
                ?: CollectedValue.Error(ErrorReason.NULL_OR_BLANK)
        } catch (e: SecurityException) {
            CollectedValue.Error(ErrorReason.NULL_OR_BLANK)
        }
    }

    companion object {
        @JvmField
        val label = StringDecoder.decode(-923213159988324L)
    }
}
