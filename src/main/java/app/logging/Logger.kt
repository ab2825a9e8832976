package app.logging

import app.loglevel.LogLevel
import timber.log.Timber

// Logs a line of the payment flow at a priority.
object Logger {
    fun log(level: LogLevel, message: String) = Timber.log(level.priority, message)
}
