package telephony.info

import android.app.Application
import atd.collector.CollectedValue
import atd.collector.CollectedValue.Error.ErrorReason
import atd.strings.StringDecoder

class RoamingInfo(application: Application): TelephonyProvider(application) {
    override fun fetch(): CollectedValue {
        return telephonyManager?.isNetworkRoaming?.let { CollectedValue.Success.BooleanValue(it) }
            ?: CollectedValue.Error(ErrorReason.NULL_OR_BLANK)
    }

    companion object {
        @JvmField
        val label = StringDecoder.decode(-921216000195684L)
    }
}
