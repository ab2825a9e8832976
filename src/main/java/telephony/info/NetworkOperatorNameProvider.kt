/*
 * Reads the registered operator's name through the inherited telephony manager and returns it as a
 * CollectedValue string, or as a NULL_OR_BLANK error when isCdma() holds, the manager is absent or
 * the name is null.
 */
package telephony.info

import android.app.Application
import atd.model.CollectedValue
import atd.strings.StringDecoder

class NetworkOperatorNameProvider(application: Application) : TelephonyProvider(application) {

    /**
     * Returns the alphabetic name of current registered operator.
     *
     * @return the alphabetic name of current registered operator.
     */
    override fun query(): CollectedValue {
        // The isCdma() check runs before the manager is read, so devices it matches never reach
        // networkOperatorName.
        if (isCdma()) {
            return CollectedValue.ErrorResult(CollectedValue.ErrorResult.ErrorReason.NULL_OR_BLANK)
        }
        val networkOperatorName = telephonyManager?.networkOperatorName
            ?: return CollectedValue.ErrorResult(CollectedValue.ErrorResult.ErrorReason.NULL_OR_BLANK)
        return CollectedValue.Success.StringValue(networkOperatorName)
    }

    internal companion object {

        @JvmField
        val NAME = StringDecoder.decode(-922556029992036L)
    }
}
