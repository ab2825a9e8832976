package telephony.info

import android.annotation.SuppressLint
import android.app.Application
import atd.collector.CollectedValue
import atd.collector.CollectedValue.Error.ErrorReason
import atd.strings.StringDecoder

/**
 * Collects the group identifier level 1 of the SIM.
 * Requires the provider's required permission or carrier privileges.
 */
class GroupIdInfo(application: Application) : TelephonyProvider(application) {
    @SuppressLint("MissingPermission")
    override fun fetch(): CollectedValue {
        return if (!hasRequiredPermission() && !hasCarrierPrivileges()) {
            CollectedValue.Error(ErrorReason.MISSING_PERMISSION)
        } else {
            telephonyManager?.groupIdLevel1?.let { CollectedValue.Success.StringValue(it) }
                ?: CollectedValue.Error(ErrorReason.NULL_OR_BLANK)
        }
    }

    companion object {
        @JvmField
        val label = StringDecoder.decode(-920923942419556L)
    }
}
