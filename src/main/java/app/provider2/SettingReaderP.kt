/*
 * Turns a single string setting, obtained with the inherited readString, into a CollectedValue,
 * and exposes a decoded key statically via @JvmField.
 */
package app.provider2

import android.app.Application
import atd.values.CollectedValue
import atd.viewmodel.SettingViewModel
import atd.strings.StringDecoder

class SettingReaderP(application: Application) : SettingViewModel(application) {
    companion object {
        @JvmField
        val prefKey = StringDecoder.decode(-919536667982948L)
    }
    override fun readSetting(): CollectedValue {
        val raw = readString(StringDecoder.decode(-919455063604324L))
        // readString returning null yields NULL_OR_BLANK; otherwise the raw text is parsed and its
        // result wrapped as success, so an empty string still counts as success here.
        return if (raw != null) CollectedValue.ResultFactory.StringFactory.success(CollectedValue.ResultFactory.StringFactory.parse(raw)) else CollectedValue.ErrorResult(reason = CollectedValue.ErrorResult.ErrorReason.NULL_OR_BLANK)
    }
}
