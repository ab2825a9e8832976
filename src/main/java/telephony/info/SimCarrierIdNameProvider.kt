package telephony.info

import android.app.Application
import android.os.Build
import atd.model.CollectedValue
import atd.strings.StringDecoder

class SimCarrierIdNameProvider(application: Application) : TelephonyProvider(application) {

    /**
     * Get the carrier name that belongs to the carrier Id.
     * Carrier Id assigned per carrier brand. Not coupled with different MNOs.
     * Works for all subscriptions including embedded subscriptions.
     *
     * @return Human readable name for a given carrier
     */
    override fun query(): CollectedValue {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return CollectedValue.ErrorResult(CollectedValue.ErrorResult.ErrorReason.UNSUPPORTED_OR_DEPRECATED)
        }
        val simCarrierIdName = telephonyManager?.simCarrierIdName
            ?: return CollectedValue.ErrorResult(CollectedValue.ErrorResult.ErrorReason.NULL_OR_BLANK)
        return CollectedValue.Success.StringValue(simCarrierIdName.toString())
    }

    internal companion object {
        @JvmField
        val NAME = StringDecoder.decode(-922921102212196L)
    }
}
