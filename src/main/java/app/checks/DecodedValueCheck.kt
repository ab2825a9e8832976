/*
 * Collects a value that arrives as a string but is reported as an array. The string read from
 * BaseCheck is converted in three steps: PlaceFieldsProvider.parse, then ArrayValue.parse, then
 * ArrayValue.create.
 */
package app.checks

import android.app.Application
import atd.collector.CollectedValue
import atd.collector.CollectedValue.ErrorResult
import atd.collector.CollectedValue.ErrorResult.ErrorReason
import atd.collector.CollectedValue.ResultFactory.ArrayValue
import atd.base.BaseCheck
import atd.strings.StringDecoder
import parsing.PlaceFieldsProvider

public class DecodedValueCheck(application: Application) : BaseCheck(application) {

    public override fun collect(): CollectedValue {
        val result: String? = read(StringDecoder.decode(-915078491929700L))
        // The order matters: PlaceFieldsProvider turns the raw string into what ArrayValue.parse
        // accepts, and only then is the result wrapped. A null read skips all three steps.
        return if (result != null) ArrayValue.create(ArrayValue.parse(PlaceFieldsProvider.parse(result)))
        else ErrorResult(ErrorReason.NULL_OR_BLANK)
    }


    public companion object {
        /**
         * Static field for Java callers, decoded once, when the companion initialises.
         */
        @JvmField
        public val key: String = StringDecoder.decode(-915172981210212L)
    }
}
