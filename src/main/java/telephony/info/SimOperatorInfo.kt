package telephony.info

import android.app.Application
import atd.collector.CollectedValue
import atd.collector.CollectedValue.Error.ErrorReason
import atd.strings.StringDecoder

/**
 * Collects the service provider name (SPN) of the SIM.
 */
class SimOperatorInfo(application: Application) : TelephonyProvider(application) {

    override fun fetch(): CollectedValue {
        return telephonyManager?.simOperatorName?.let { name ->
            CollectedValue.Success.StringValue(name)
        } ?: CollectedValue.Error(ErrorReason.NULL_OR_BLANK)
    }

    companion object {
        @JvmField
        val label = StringDecoder.decode(-923140145544292L)
    }
}
