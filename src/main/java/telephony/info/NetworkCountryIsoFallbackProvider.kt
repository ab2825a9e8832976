package telephony.info

import android.app.Application
import atd.model.CollectedValue
import atd.strings.StringDecoder

/**
 * A duplicate of the NetworkCountryIsoProvider that reports the same value under its own NAME.
 */
class NetworkCountryIsoFallbackProvider(application: Application) :
    TelephonyProvider(application) {

    override fun query(): CollectedValue {
        val networkCountryIso = telephonyManager?.networkCountryIso
            ?: return CollectedValue.ErrorResult(CollectedValue.ErrorResult.ErrorReason.NULL_OR_BLANK)
        return CollectedValue.Success.StringValue(networkCountryIso)
    }

    internal companion object {
        @JvmField
        val NAME = StringDecoder.decode(-922410001103972L)
    }
}
