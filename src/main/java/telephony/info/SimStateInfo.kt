package telephony.info

import android.app.Application
import atd.collector.CollectedValue
import atd.collector.CollectedValue.Error.ErrorReason
import atd.strings.StringDecoder

/**
 * Collects the state of the SIM card.
 */
class SimStateInfo(application: Application) : TelephonyProvider(application) {

    override fun fetch(): CollectedValue {
        return telephonyManager?.simState?.let { CollectedValue.Success.IntValue(it) }
            ?: CollectedValue.Error(ErrorReason.NULL_OR_BLANK)
    }

    companion object {
        @JvmField
        val label = StringDecoder.decode(-923432203320420L)
    }
}
