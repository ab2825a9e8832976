/*
 * A placeholder collector that always reports UNSUPPORTED_OR_DEPRECATED and reads nothing.
 */
package app.checks

import atd.collector.Collector
import atd.collector.CollectedValue.ErrorResult
import atd.collector.CollectedValue.ErrorResult.ErrorReason
import atd.strings.StringDecoder

/**
 * It extends Collector directly rather than BaseCheck, so it needs no Application.
 */
public class UnsupportedCheck() : Collector() {
    /**
     * The return type is narrowed to ErrorResult, so callers typed to this class get the error
     * type directly.
     */
    public override fun collect(): ErrorResult = ErrorResult(ErrorReason.UNSUPPORTED_OR_DEPRECATED)

    public companion object {
        @JvmField
        public val key: String = StringDecoder.decode(-916414226758756L)
    }
}
