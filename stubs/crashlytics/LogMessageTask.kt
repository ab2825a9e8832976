// Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics), not served here: the task that writes one log line to the crash report's log.
package crashlytics

import crashreporting.CrashReportingController

class LogMessageTask(
    private val controller: CrashReportingController,
    private val timestamp: Long,
    private val message: String
) : Runnable {
    override fun run() {
        controller.writeToLog(timestamp, message)
    }
}
