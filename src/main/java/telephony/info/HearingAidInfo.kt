package telephony.info

import android.app.Application
import atd.collector.CollectedValue
import atd.collector.CollectedValue.Error.ErrorReason
import atd.strings.StringDecoder

/**
 * Provides whether hearing aid compatibility is supported.
 */
class HearingAidInfo(application: Application) : TelephonyProvider(application) {
    override fun fetch(): CollectedValue {
        return telephonyManager?.isHearingAidCompatibilitySupported?.let { CollectedValue.Success.BooleanValue(it) }
            ?: CollectedValue.Error(ErrorReason.NULL_OR_BLANK)
    }

    companion object {
        @JvmField
        val label = StringDecoder.decode(-921142985751652L)
    }
}
