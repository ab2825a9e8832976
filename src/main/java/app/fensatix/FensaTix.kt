/*
 * Remembers which objects reported a crash. When reporting is enabled and automatic app event
 * logging is on, it also passes the throwable to the Facebook SDK's exception analyzer and saves
 * it as CrashShield instrument data. The set has weak keys, so entries drop out once an object is
 * garbage collected.
 */
package app.fensatix

import com.facebook.FacebookSdk
import com.facebook.internal.instrument.InstrumentData
import com.facebook.internal.instrument.ExceptionAnalyzer
import java.util.Collections
import java.util.WeakHashMap

object FensaTix {
    @JvmField
    val reportedObjects: MutableSet<Any?> =
        Collections.newSetFromMap(WeakHashMap<Any?, Boolean>())

    @JvmField
    var enabled: Boolean = false

    @JvmStatic
    fun isReported(o: Any): Boolean {
        return reportedObjects.contains(o)
    }

    @JvmStatic
    fun reportCrash(e: Throwable?, o: Any) {
        if (!enabled) {
            return
        }
        // The object is marked as reported before the logging check, so isReported turns true even
        // when the SDK logs nothing.
        reportedObjects.add(o)
        if (FacebookSdk.getAutoLogAppEventsEnabled()) {
            ExceptionAnalyzer.execute(e)
            InstrumentData.Builder
                .build(
                    e,
                    InstrumentData.Type.CrashShield
                ).save()
        }
    }
}
