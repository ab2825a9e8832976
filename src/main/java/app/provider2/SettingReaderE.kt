/*
 * Turns one string setting, read through the inherited readString under a decoded name, into a
 * CollectedValue; @JvmField makes the decoded key a plain static field.
 */
package app.provider2

import android.app.Application
import atd.values.CollectedValue
import atd.viewmodel.SettingViewModel
import atd.strings.StringDecoder

class SettingReaderE(application: Application) : SettingViewModel(application) {
    companion object {
        @JvmField
        val prefKey = StringDecoder.decode(-917857335770212L)
    }
    override fun readSetting(): CollectedValue {
        val raw = readString(StringDecoder.decode(-917792911260772L))
        // Null maps to an ErrorResult with reason NULL_OR_BLANK; any other value, including an
        // empty one, is passed to parse and returned through success.
        return if (raw != null) CollectedValue.ResultFactory.StringFactory.success(CollectedValue.ResultFactory.StringFactory.parse(raw)) else CollectedValue.ErrorResult(reason = CollectedValue.ErrorResult.ErrorReason.NULL_OR_BLANK)
    }
}
