package telephony.info

import android.annotation.SuppressLint
import android.app.Application
import atd.collector.CollectedValue
import atd.collector.CollectedValue.Error.ErrorReason
import atd.strings.StringDecoder

/**
 * Collects the subscriber identity, such as the IMSI.
 * A [SecurityException] is reported as [ErrorReason.NULL_OR_BLANK].
 **/
class SubscriberIdInfo(application: Application) : TelephonyProvider(application) {

    @SuppressLint("HardwareIds", "MissingPermission")
    override fun fetch(): CollectedValue {
        return try {
            telephonyManager?.subscriberId?.let { CollectedValue.Success.StringValue(it) }
                ?: CollectedValue.Error(ErrorReason.NULL_OR_BLANK)
        } catch (e: SecurityException) {
            CollectedValue.Error(ErrorReason.NULL_OR_BLANK)
        }
    }

    companion object {
        @JvmField
        val label = StringDecoder.decode(-923505217764452L)
    }
}
