package telephony.info

import android.app.Application
import atd.collector.CollectedValue
import atd.collector.CollectedValue.Error.ErrorReason
import atd.strings.StringDecoder

/**
 * Determines if an ICC (Integrated Circuit Card i.e. SIM) card is currently present in the device.
 */
class IccCardInfo(application: Application) : TelephonyProvider(application) {

    override fun fetch(): CollectedValue {
        return telephonyManager?.hasIccCard()?.let { CollectedValue.Success.BooleanValue(it) }
            ?: CollectedValue.Error(ErrorReason.NULL_OR_BLANK)
    }

    companion object {
        @JvmField
        val label = StringDecoder.decode(-920996956863588L)
    }
}
