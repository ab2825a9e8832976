package telephony.info

import android.annotation.SuppressLint
import android.app.Application
import atd.collector.CollectedValue
import atd.collector.CollectedValue.Error.ErrorReason
import atd.strings.StringDecoder

/**
 * Retrieves the alphabetic identifier associated with the current voice mail number.
 * Requires the provider's required permission or carrier privileges.
 */
class VoiceMailTagInfo(application: Application) : TelephonyProvider(application) {
    @SuppressLint("MissingPermission")
    override fun fetch(): CollectedValue {
        return if (!hasRequiredPermission() && !hasCarrierPrivileges()) {
            CollectedValue.Error(ErrorReason.MISSING_PERMISSION)
        } else {
            telephonyManager?.voiceMailAlphaTag?.let { CollectedValue.Success.StringValue(it) }
                ?: CollectedValue.Error(ErrorReason.NULL_OR_BLANK)
        }
    }

    companion object {
        @JvmField
        val label = StringDecoder.decode(-924166642728036L)
    }
}
