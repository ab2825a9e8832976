// Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics), not served here: CrashlyticsController.
package crashreporting

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class CrashReportingController {
    /** Runs the log writes one after another. */
    val worker: ExecutorService = Executors.newSingleThreadExecutor { runnable ->
        Thread(runnable, "crash-reporting").apply { isDaemon = true }
    }

    private val logLines = mutableListOf<String>()

    val log: List<String>
        get() = synchronized(logLines) { logLines.toList() }

    fun writeToLog(timestamp: Long, message: String) {
        synchronized(logLines) { logLines.add("$timestamp $message") }
    }
}
