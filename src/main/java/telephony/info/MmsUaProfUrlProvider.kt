package telephony.info

import android.app.Application
import atd.model.CollectedValue
import atd.strings.StringDecoder

class MmsUaProfUrlProvider(application: Application) : TelephonyProvider(application) {

    /**
     * Returns the MMS User Agent Profile URL. The User Agent Profile URL helps the
     * User Agent (UA) determine the open mobile alliance forum (OMA) defined user
     * and device profiles, such as the screen size, audio and video capability, etc.
     *
     * @return the MMS UA Profile URL string.
     */
    override fun query(): CollectedValue {
        val mmsUAProfUrl = telephonyManager?.getMmsUAProfUrl()
            ?: return CollectedValue.ErrorResult(CollectedValue.ErrorResult.ErrorReason.NULL_OR_BLANK)
        return CollectedValue.Success.StringValue(mmsUAProfUrl)
    }

    internal companion object {
        @JvmField
        val NAME = StringDecoder.decode(-922117943327844L)
    }
}
