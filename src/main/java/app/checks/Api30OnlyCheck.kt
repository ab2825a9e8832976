/*
 * Reports one string value, but only on Android 11 (API 30) and later. The structure matches the
 * other single-value checks: read a decoded name, wrap a non-null result with StringFactory, and
 * map null to NULL_OR_BLANK.
 */
package app.checks

import android.app.Application
import android.os.Build
import atd.collector.CollectedValue
import atd.collector.CollectedValue.ErrorResult
import atd.collector.CollectedValue.ErrorResult.ErrorReason
import atd.collector.CollectedValue.ResultFactory.StringFactory
import atd.base.BaseCheck
import atd.strings.StringDecoder

public class Api30OnlyCheck(application: Application) : BaseCheck(application) {

    public override fun collect(): CollectedValue {
        // Releases below R, such as API 29, return UNSUPPORTED_OR_DEPRECATED before read is
        // called.
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) ErrorResult(
            ErrorReason.UNSUPPORTED_OR_DEPRECATED
        ) else {
            val result: String? = read(StringDecoder.decode(-916160823688292L))
            // This return exits collect directly from inside the else branch. A null result gives
            // NULL_OR_BLANK.
            return if (result != null) StringFactory.create(StringFactory.parse(result)) else ErrorResult(
                ErrorReason.NULL_OR_BLANK
            )
        }
    }


    public companion object {
        /**
         * Exposed to Java as a static field. It is decoded once, when the companion initialises.
         */
        @JvmField
        public val key: String = StringDecoder.decode(-916229543165028L)
    }
}
