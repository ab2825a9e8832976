package telephony.info

import android.app.Application
import atd.collector.CollectedValue
import atd.collector.CollectedValue.Error.ErrorReason
import atd.strings.StringDecoder

/**
 * Whether to see if we can send SMS messages from the device
 */
class SmsCapableInfo(application: Application) : TelephonyProvider(application) {
    override fun fetch(): CollectedValue {
        return telephonyManager?.isSmsCapable?.let { CollectedValue.Success.BooleanValue(it) }
            ?: CollectedValue.Error(ErrorReason.NULL_OR_BLANK)
    }

    companion object {
        @JvmField
        val label = StringDecoder.decode(-921289014639716L)
    }

}
