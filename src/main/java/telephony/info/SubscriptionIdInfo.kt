package telephony.info

import android.app.Application
import android.os.Build
import atd.collector.CollectedValue
import atd.collector.CollectedValue.Error.ErrorReason
import atd.strings.StringDecoder

class SubscriptionIdInfo(application: Application) : TelephonyProvider(application) {
    override fun fetch(): CollectedValue {
        return if(Build.VERSION.SDK_INT >= 30) {
            telephonyManager?.subscriptionId?.let { CollectedValue.Success.IntValue(it) }
                ?: CollectedValue.Error(ErrorReason.NULL_OR_BLANK)
        } else {
            CollectedValue.Error(ErrorReason.UNSUPPORTED_OR_DEPRECATED)
        }
    }

    companion object {
        @JvmField
        val label = StringDecoder.decode(-923578232208484L)
    }
}
