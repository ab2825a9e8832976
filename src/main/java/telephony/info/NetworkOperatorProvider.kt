package telephony.info

import android.app.Application
import atd.model.CollectedValue
import atd.strings.StringDecoder

class NetworkOperatorProvider(application: Application) : TelephonyProvider(application) {

    /**
     * Returns the numeric name (MCC+MNC) of current registered operator.
     *
     * @return the numeric name (MCC+MNC) of current registered operator.
     */
    override fun query(): CollectedValue {
        if (isCdma()) {
            return CollectedValue.ErrorResult(CollectedValue.ErrorResult.ErrorReason.NULL_OR_BLANK)
        }
        val networkOperator = telephonyManager?.networkOperator
            ?: return CollectedValue.ErrorResult(CollectedValue.ErrorResult.ErrorReason.NULL_OR_BLANK)
        return CollectedValue.Success.StringValue(networkOperator)
    }

    internal companion object {
        @JvmField
        val NAME = StringDecoder.decode(-922483015548004L)
    }
}
