/*
 * Collects one string value by passing a decoded name to BaseCheck.read. It wraps a non-null
 * result with StringFactory and maps null to NULL_OR_BLANK.
 */
package app.checks

import android.app.Application
import atd.collector.CollectedValue
import atd.collector.CollectedValue.ErrorResult
import atd.collector.CollectedValue.ErrorResult.ErrorReason
import atd.collector.CollectedValue.ResultFactory.StringFactory
import atd.base.BaseCheck
import atd.strings.StringDecoder

public class RuntimeValueCheck(application: Application) : BaseCheck(application) {
    public override fun collect(): CollectedValue {
        val result: String? = read(StringDecoder.decode(-916783593946212L))
        // Every non-null string is parsed before create. Only null yields the error result.
        return if (result != null) StringFactory.create(StringFactory.parse(result)) else ErrorResult(
            ErrorReason.NULL_OR_BLANK
        )
    }

    public companion object {
        /**
         * Static field for Java callers, decoded once, when the companion initialises.
         */
        @JvmField
        public val key: String = StringDecoder.decode(-916860903357540L)
    }
}
