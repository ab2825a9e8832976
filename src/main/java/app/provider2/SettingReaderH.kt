/*
 * Converts one string setting, obtained through the inherited readString, into a CollectedValue,
 * and keeps a decoded key in a Java-visible static field.
 */
package app.provider2

import android.app.Application
import atd.values.CollectedValue
import atd.viewmodel.SettingViewModel
import atd.strings.StringDecoder

class SettingReaderH(application: Application) : SettingViewModel(application) {
    companion object {
        @JvmField
        val prefKey = StringDecoder.decode(-918252472761444L)
    }
    override fun readSetting(): CollectedValue {
        val raw = readString(StringDecoder.decode(-918205228121188L))
        // readString returning null gives an ErrorResult with NULL_OR_BLANK; otherwise parse runs
        // on the raw text and its result is wrapped by success.
        return if (raw != null) CollectedValue.ResultFactory.StringFactory.success(CollectedValue.ResultFactory.StringFactory.parse(raw)) else CollectedValue.ErrorResult(reason = CollectedValue.ErrorResult.ErrorReason.NULL_OR_BLANK)
    }
}
