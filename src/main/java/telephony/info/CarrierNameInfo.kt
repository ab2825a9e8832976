package telephony.info

import android.app.Application
import android.os.Build
import atd.collector.CollectedValue
import atd.collector.CollectedValue.Error.ErrorReason
import atd.strings.StringDecoder

/**
 * Collects the name of the specific carrier ID of the SIM. Only available from API level 29.
 */
class CarrierNameInfo(application: Application) :  TelephonyProvider(application){
    override fun fetch(): CollectedValue {
        return if(Build.VERSION.SDK_INT >= 29) {
            telephonyManager?.simSpecificCarrierIdName?.let { carrierName ->
                CollectedValue.Success.StringValue(carrierName.toString())
            } ?: CollectedValue.Error(ErrorReason.NULL_OR_BLANK)
        } else {
            CollectedValue.Error(ErrorReason.UNSUPPORTED_OR_DEPRECATED)
        }
    }

    companion object {
        @JvmField
        val label = StringDecoder.decode(-923359188876388L)
    }
}
