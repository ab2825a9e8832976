package telephony.info

import android.app.Application
import atd.model.CollectedValue
import atd.strings.StringDecoder

class WorldPhoneProvider(application: Application) : TelephonyProvider(application) {

    /**
     * Reports whether the device is considered a world phone. A world phone is defined as a
     * device which supports both GSM and CDMA phones.
     */
    override fun query(): CollectedValue {
        if (!hasRequiredPermission()) {
            return CollectedValue.ErrorResult(CollectedValue.ErrorResult.ErrorReason.MISSING_PERMISSION)
        }
        val manager = telephonyManager
            ?: return CollectedValue.ErrorResult(CollectedValue.ErrorResult.ErrorReason.NULL_OR_BLANK)
        return CollectedValue.Success.BooleanValue(manager.isWorldPhone)
    }

    internal companion object {
        @JvmField
        val NAME = StringDecoder.decode(-921898899995748L)
    }
}
