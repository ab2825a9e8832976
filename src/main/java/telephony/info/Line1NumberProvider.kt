package telephony.info

import android.annotation.SuppressLint
import android.app.Application
import android.os.Build
import atd.model.CollectedValue
import atd.strings.StringDecoder

class Line1NumberProvider(application: Application) : TelephonyProvider(application) {

    /**
     * Phone state permission counts only below Android Q; either location permission counts
     * on any version.
     */
    private fun hasPhonePermission(): Boolean =
        Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && hasRequiredPermission() ||
                hasCoarseLocationPermission() ||
                hasFineLocationPermission()

    /**
     * Returns the phone number string for line 1, for example, the MSISDN for a GSM
     * phone.
     */
    @SuppressLint("MissingPermission", "HardwareIds")
    override fun query(): CollectedValue {
        if (!hasPhonePermission() && !hasCarrierPrivileges()) {
            return CollectedValue.ErrorResult(CollectedValue.ErrorResult.ErrorReason.MISSING_PERMISSION)
        }
        val line1Number = telephonyManager?.line1Number
            ?: return CollectedValue.ErrorResult(CollectedValue.ErrorResult.ErrorReason.NULL_OR_BLANK)
        return CollectedValue.Success.StringValue(line1Number)
    }

    internal companion object {
        @JvmField
        val NAME = StringDecoder.decode(-921971914439780L)
    }
}
