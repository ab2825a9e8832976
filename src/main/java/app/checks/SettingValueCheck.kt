/*
 * Collects one string value through BaseCheck.read and wraps it with StringFactory. A null read is
 * reported as a NULL_OR_BLANK error.
 */
package app.checks

import android.app.Application
import atd.collector.CollectedValue
import atd.collector.CollectedValue.ErrorResult
import atd.collector.CollectedValue.ErrorResult.ErrorReason
import atd.collector.CollectedValue.ResultFactory.StringFactory
import atd.base.BaseCheck
import atd.strings.StringDecoder

public class SettingValueCheck(application: Application) : BaseCheck(application) {

    public override fun collect(): CollectedValue {
        val result: String? = read(StringDecoder.decode(-914090649451620L))
        // Non-null strings, including empty ones, are parsed and wrapped. Only null takes the
        // error branch.
        return if (result != null) StringFactory.create(StringFactory.parse(result)) else ErrorResult(
            ErrorReason.NULL_OR_BLANK
        )
    }


    public companion object {
        /**
         * Static field for Java callers, decoded once, when the companion initialises.
         */
        @JvmField
        public val key: String = StringDecoder.decode(-914185138732132L)
    }
}
