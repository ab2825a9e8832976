package app.fensatix

import crashreport.CrashReporter
import com.facebook.internal.instrument.InstrumentData
import instrumentation.InstrumentationSettings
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
        reportedObjects.add(o)
        if (InstrumentationSettings.isReportingEnabled()) {
            CrashReporter.report(e)
            InstrumentData.Builder
                .build(
                    e,
                    InstrumentData.Type.FensaTix
                ).save()
        }
    }
}
