package telephony.info

import android.app.Application
import android.os.Build
import atd.model.CollectedValue
import atd.strings.StringDecoder

class ManufacturerCodeProvider(application: Application) : TelephonyProvider(application) {

    /**
     * Returns the device manufacturer code. This returns the 4 character device manufacturer
     * code (MSN, Master Subsidy Number) pre-pended with the 3 digit Mobile Country Code
     * (MCC) of the current registered operator or SIM. For example, a manufacturer code of
     * 6F57 with an MCC of 310 would result in a device manufacturer code of 310006F57. When
     * the device is not registered to a network, the MCC is pulled from the SIM. When the
     * SIM is not available, the MCC is pulled from the build fingerprint/FCC.
     *
     * @return The device manufacturer code if available or an error result if it is unavailable.
     */
    override fun query(): CollectedValue {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return CollectedValue.ErrorResult(CollectedValue.ErrorResult.ErrorReason.UNSUPPORTED_OR_DEPRECATED)
        }
        val manufacturerCode = telephonyManager?.manufacturerCode
            ?: return CollectedValue.ErrorResult(CollectedValue.ErrorResult.ErrorReason.NULL_OR_BLANK)
        return CollectedValue.Success.StringValue(manufacturerCode)
    }

    internal companion object {
        @JvmField
        val NAME = StringDecoder.decode(-922044928883812L)
    }
}
