package telephony.info

import android.app.Application
import atd.model.CollectedValue
import atd.strings.StringDecoder

class SimOperatorProvider(application: Application) : TelephonyProvider(application) {

    /**
     * Get the MCC+MNC number for the SIM.
     *
     * @return MCC+MNC number for the SIM.
     */
    override fun query(): CollectedValue {
        val simOperator = telephonyManager?.simOperator
            ?: return CollectedValue.ErrorResult(CollectedValue.ErrorResult.ErrorReason.NULL_OR_BLANK)
        return CollectedValue.Success.StringValue(simOperator)
    }

    internal companion object {
        @JvmField
        val NAME = StringDecoder.decode(-923067131100260L)
    }
}
