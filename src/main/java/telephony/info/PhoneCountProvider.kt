package telephony.info

import android.app.Application
import android.os.Build
import atd.model.CollectedValue
import atd.strings.StringDecoder

class PhoneCountProvider(application: Application) : TelephonyProvider(application) {

    /**
     * Returns the number of phones available.
     * Returns 0 if none of voice, sms, mms and data is supported
     * Returns 1 for Single standby mode (Single SIM functionality)
     * Returns 2 for Dual standby mode (Dual SIM functionality).
     *
     * @return the number of phones available.
     */
    override fun query(): CollectedValue {
        val int =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                telephonyManager?.activeModemCount
            } else {
                telephonyManager?.phoneCount
            }
        return int?.let { CollectedValue.Success.IntValue(it) }
            ?: CollectedValue.ErrorResult(CollectedValue.ErrorResult.ErrorReason.NULL_OR_BLANK)
    }

    internal companion object {
        @JvmField
        val NAME = StringDecoder.decode(-922702058880100L)
    }
}
