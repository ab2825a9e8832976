/*
 * Collects one string value through BaseCheck.read and wraps it with StringFactory. If read
 * returns null, it reports a NULL_OR_BLANK error instead.
 */
package app.checks

import android.app.Application
import atd.collector.CollectedValue
import atd.collector.CollectedValue.ErrorResult
import atd.collector.CollectedValue.ErrorResult.ErrorReason
import atd.collector.CollectedValue.ResultFactory.StringFactory
import atd.base.BaseCheck
import atd.strings.StringDecoder

public class ReleaseValueCheck(application: Application) : BaseCheck(application) {

    public override fun collect(): CollectedValue {
        val storedValue: String? = read(StringDecoder.decode(-916933917801572L))
        // Only null becomes the error. Any non-null stored string, empty or not, is parsed and
        // then wrapped as a string result.
        return if (storedValue != null) StringFactory.create(StringFactory.parse(storedValue)) else ErrorResult(
            ErrorReason.NULL_OR_BLANK
        )
    }

    public companion object {
        /**
         * Static field for Java callers, decoded once, when the companion initialises.
         */
        @JvmField
        public val key: String = StringDecoder.decode(-917019817147492L)
    }
}
