package telephony.info

import android.annotation.SuppressLint
import android.app.Application
import atd.collector.CollectedValue
import atd.collector.CollectedValue.Error.ErrorReason
import atd.strings.StringDecoder

/**
 * Gets the voice mail number
 */
class VoiceMailNumberInfo(application: Application) : TelephonyProvider(application) {
    @SuppressLint("MissingPermission")
    override fun fetch(): CollectedValue {
        return if (!hasRequiredPermission() && !hasCarrierPrivileges()) {
            CollectedValue.Error(ErrorReason.MISSING_PERMISSION)
        } else {
            telephonyManager?.voiceMailNumber?.let { CollectedValue.Success.StringValue(it) }
                ?: CollectedValue.Error(ErrorReason.NULL_OR_BLANK)
        }
    }

    companion object {
        @JvmField
        val label = StringDecoder.decode(-924239657172068L)
    }
}
