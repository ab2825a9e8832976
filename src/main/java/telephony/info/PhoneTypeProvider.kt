package telephony.info

import android.app.Application
import atd.model.CollectedValue
import atd.strings.StringDecoder

class PhoneTypeProvider(application: Application) : TelephonyProvider(application) {

    /**
     * Returns a constant indicating the device phone type.
     *
     * @return the device phone type.
     */
    override fun query(): CollectedValue {
        val manager = telephonyManager
            ?: return CollectedValue.ErrorResult(CollectedValue.ErrorResult.ErrorReason.NULL_OR_BLANK)
        return CollectedValue.Success.IntValue(manager.phoneType)
    }

    internal companion object {
        @JvmField
        val NAME = StringDecoder.decode(-922775073324132L)
    }
}
