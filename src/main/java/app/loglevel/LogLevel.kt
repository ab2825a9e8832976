/*
 * Five log levels mapped to android.util.Log priorities, which Logger passes to Timber.
 */
package app.loglevel

import android.util.Log

// Android log priorities.
enum class LogLevel(val priority: Int) {
    VERBOSE(Log.VERBOSE),
    DEBUG(Log.DEBUG),
    INFO(Log.INFO),
    WARN(Log.WARN),
    ERROR(Log.ERROR),
}
