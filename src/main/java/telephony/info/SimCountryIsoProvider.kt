package telephony.info

import android.app.Application
import atd.model.CollectedValue
import atd.strings.StringDecoder

class SimCountryIsoProvider(application: Application) : TelephonyProvider(application) {

    /**
     * Get the country equivalent of the MCC of the SIM.
     *
     * @return the country equivalent of the MCC of the SIM.
     */
    override fun query(): CollectedValue {
        val simCountryIso = telephonyManager?.simCountryIso
            ?: return CollectedValue.ErrorResult(CollectedValue.ErrorResult.ErrorReason.NULL_OR_BLANK)
        return CollectedValue.Success.StringValue(simCountryIso)
    }

    internal companion object {
        @JvmField
        val NAME = StringDecoder.decode(-922994116656228L)
    }
}
