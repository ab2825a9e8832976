/*
 * Reports whether location is enabled, using a source that depends on the Android release. Below
 * API 28 it falls back to a stored string from BaseCheck.read. From API 28 on, it asks
 * LocationManager for a boolean. Both paths write to one nullable result, and that result becomes
 * NULL_OR_BLANK if neither path sets it.
 */
package app.checks

import android.app.Application
import android.location.LocationManager
import android.os.Build
import atd.collector.CollectedValue
import atd.collector.CollectedValue.ErrorResult
import atd.collector.CollectedValue.ErrorResult.ErrorReason
import atd.collector.CollectedValue.ResultFactory.BooleanFactory
import atd.collector.CollectedValue.ResultFactory.StringFactory
import atd.base.BaseCheck
import atd.strings.StringDecoder

/**
 * The application is kept as a private property so collect can reach getSystemService. The base
 * class receives the same instance.
 */
public class LocationEnabledCheck(private val application: Application) : BaseCheck(application) {

    public override fun collect(): CollectedValue {
        // Stays null unless a branch succeeds. That makes every failure path end in the single
        // error result at the bottom.
        var result: CollectedValue? = null
        // LocationManager.isLocationEnabled exists only from API 28, so older releases cannot take
        // the else branch.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            val storedValue: String? = read(StringDecoder.decode(-915842996108388L))
            val value: String? =
                if (storedValue != null) StringFactory.parse(storedValue) else null
            // A null read yields a null value here, so result stays null and collect reports
            // NULL_OR_BLANK.
            if (value != null) {
                result = StringFactory.create(value)
            }
        } else {
            (application.getSystemService(StringDecoder.decode(-915903125650532L)) as? LocationManager)?.run {
                // The lambda assigns the captured result variable. Unlike the old-release branch,
                // this path reports a BooleanFactory value, not a string.
                result = BooleanFactory.create(BooleanFactory.parse(isLocationEnabled))
            }
        }
        // The elvis operator supplies the error when neither branch set result.
        return result ?: ErrorResult(
            ErrorReason.NULL_OR_BLANK
        )
    }


    public companion object {
        /**
         * Static field for Java callers, decoded once, when the companion initialises.
         */
        @JvmField
        public val key: String = StringDecoder.decode(-915941780356196L)
    }
}
