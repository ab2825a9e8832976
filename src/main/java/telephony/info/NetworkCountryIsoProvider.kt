package telephony.info

import android.app.Application
import atd.model.CollectedValue
import atd.strings.StringDecoder

class NetworkCountryIsoProvider(application: Application) : TelephonyProvider(application) {

    /**
     * Gets the ISO country code equivalent of the current registered operator's MCC
     * (Mobile Country Code).
     *
     * @return the ISO country code equivalent of the current registered operator's MCC (Mobile
     * Country Code).
     */
    override fun query(): CollectedValue {
        val networkCountryIso = telephonyManager?.networkCountryIso
            ?: return CollectedValue.ErrorResult(CollectedValue.ErrorResult.ErrorReason.NULL_OR_BLANK)
        return CollectedValue.Success.StringValue(networkCountryIso)
    }

    internal companion object {
        @JvmField
        val NAME = StringDecoder.decode(-922336986659940L)
    }
}
