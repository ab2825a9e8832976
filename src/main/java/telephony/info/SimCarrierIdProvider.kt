package telephony.info

import android.app.Application
import android.os.Build
import atd.model.CollectedValue
import atd.strings.StringDecoder

class SimCarrierIdProvider(application: Application) : TelephonyProvider(application) {

    /**
     * Get the carrier Id.
     * Carrier Id assigned per carrier brand. Not coupled with different MNOs.
     * Works for all subscriptions including embedded subscriptions.
     *
     * @return Canonical carrier ID for a given SIM.
     */
    override fun query(): CollectedValue {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return CollectedValue.ErrorResult(CollectedValue.ErrorResult.ErrorReason.UNSUPPORTED_OR_DEPRECATED)
        }
        val manager = telephonyManager
            ?: return CollectedValue.ErrorResult(CollectedValue.ErrorResult.ErrorReason.NULL_OR_BLANK)
        return CollectedValue.Success.IntValue(manager.simCarrierId)
    }

    internal companion object {
        @JvmField
        val NAME = StringDecoder.decode(-922848087768164L)
    }
}
