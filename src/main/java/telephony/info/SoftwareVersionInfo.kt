package telephony.info

import android.annotation.SuppressLint
import android.app.Application
import atd.collector.CollectedValue
import atd.collector.CollectedValue.Error.ErrorReason
import atd.strings.StringDecoder

/**
 * Returns the current device software version.
 * Requires the provider's required permission.
 */
class SoftwareVersionInfo(application: Application) : TelephonyProvider(application) {
    @SuppressLint("MissingPermission")
    override fun fetch(): CollectedValue {
        return if (!hasRequiredPermission()) {
            CollectedValue.Error(ErrorReason.MISSING_PERMISSION)
        } else {
            telephonyManager?.deviceSoftwareVersion?.let { CollectedValue.Success.StringValue(it) }
                ?: CollectedValue.Error(ErrorReason.NULL_OR_BLANK)
        }
    }

    companion object {
        @JvmField
        val label = StringDecoder.decode(-921069971307620L)
    }
}
