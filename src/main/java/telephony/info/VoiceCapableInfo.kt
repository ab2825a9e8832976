package telephony.info

import android.app.Application
import atd.collector.CollectedValue
import atd.collector.CollectedValue.Error.ErrorReason
import atd.strings.StringDecoder

/**
 * Indicates whether the device is capable of voice calls.
 */
class VoiceCapableInfo(application: Application) : TelephonyProvider(application) {
    override fun fetch(): CollectedValue {
        return telephonyManager?.isVoiceCapable?.let { CollectedValue.Success.BooleanValue(it) }
            ?: CollectedValue.Error(ErrorReason.NULL_OR_BLANK)
    }

    companion object {
        @JvmField
        val label = StringDecoder.decode(-921825885551716L)
    }

}
