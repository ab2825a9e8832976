package telephony.info

import android.annotation.SuppressLint
import android.app.Application
import android.os.Build
import atd.model.CollectedValue
import atd.strings.StringDecoder

class MultiSimProvider(application: Application) : TelephonyProvider(application) {

    /**
     * Determine whether the device supports managing multiple SIMs simultaneously. In cases
     * where this is supported, all SIMs are active and can register to the network or perform
     * other operations at the same time. This does not apply to devices which support multiple
     * SIMs by switching between them.
     *
     * Requires the phone state permission or carrier privileges.
     */
    @SuppressLint("MissingPermission")
    override fun query(): CollectedValue {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return CollectedValue.ErrorResult(CollectedValue.ErrorResult.ErrorReason.UNSUPPORTED_OR_DEPRECATED)
        }
        if (!hasRequiredPermission() && !hasCarrierPrivileges()) {
            return CollectedValue.ErrorResult(CollectedValue.ErrorResult.ErrorReason.MISSING_PERMISSION)
        }
        val manager = telephonyManager
            ?: return CollectedValue.ErrorResult(CollectedValue.ErrorResult.ErrorReason.NULL_OR_BLANK)
        return CollectedValue.Success.IntValue(manager.isMultiSimSupported())
    }

    internal companion object {
        @JvmField
        val NAME = StringDecoder.decode(-922263972215908L)
    }
}
