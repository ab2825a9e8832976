package telephony.info

import android.annotation.SuppressLint
import android.app.Application
import atd.model.CollectedValue
import atd.strings.StringDecoder

class DataNetworkTypeProvider(application: Application) : TelephonyProvider(application) {

    /**
     * Returns a constant indicating the radio technology (network type) currently in use on the
     * device for data transmission.
     *
     * Requires the phone state permission or carrier privileges.
     */
    @SuppressLint("MissingPermission")
    override fun query(): CollectedValue {
        if (!hasRequiredPermission() && !hasCarrierPrivileges()) {
            return CollectedValue.ErrorResult(CollectedValue.ErrorResult.ErrorReason.MISSING_PERMISSION)
        }
        val manager = telephonyManager
            ?: return CollectedValue.ErrorResult(CollectedValue.ErrorResult.ErrorReason.NULL_OR_BLANK)
        return CollectedValue.Success.IntValue(manager.dataNetworkType)
    }

    internal companion object {
        @JvmField
        val NAME = StringDecoder.decode(-922629044436068L)

    }
}
