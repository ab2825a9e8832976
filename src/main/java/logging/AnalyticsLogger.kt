package logging

import timber.log.Timber

// Leaves a key/value breadcrumb in the log
object AnalyticsLogger {
    fun write(key: String, value: String) {
        Timber.tag("ANALYTICS")
        Timber.i("%s: %s", key, value)
    }
}
