/*
 * Reads the MMS user agent through the inherited telephony manager and returns it as a
 * CollectedValue string, or as a NULL_OR_BLANK error when it can't be read.
 */
package telephony.info

import android.app.Application
import atd.model.CollectedValue
import atd.strings.StringDecoder

class MmsUserAgentProvider(application: Application) : TelephonyProvider(application) {

    /**
     * Returns the MMS user agent.
     *
     * @return the MMS user agent string.
     */
    override fun query(): CollectedValue {
        // A null manager and a null user agent string both fall through to the same error.
        val mmsUserAgent = telephonyManager?.getMmsUserAgent()
            ?: return CollectedValue.ErrorResult(CollectedValue.ErrorResult.ErrorReason.NULL_OR_BLANK)
        return CollectedValue.Success.StringValue(mmsUserAgent)
    }

    internal companion object {
        @JvmField
        val NAME = StringDecoder.decode(-922190957771876L)
    }
}
