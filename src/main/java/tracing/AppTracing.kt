package tracing

import android.os.SystemClock
import timber.log.Timber

/** Marks the steps of the main screen's start-up in the log, with the time since the tracer started. */
class AppTracing private constructor() {
    private val startTime = SystemClock.elapsedRealtime()

    fun mark(label: String) {
        Timber.tag("APP_TRACING")
        Timber.d("%s (+%d ms)", label, SystemClock.elapsedRealtime() - startTime)
    }

    companion object {
        @JvmStatic
        val instance = AppTracing()
    }
}
