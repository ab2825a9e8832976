// Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics), not served here: the FirebaseCrashlytics entry point.
package crashreporting

/** Keeps the exceptions and log lines the app reports in memory; nothing is sent anywhere. */
class CrashReporting private constructor() {
    val core = CrashReportingCore()

    private val recordedExceptions = mutableListOf<Throwable>()

    val exceptions: List<Throwable>
        get() = synchronized(recordedExceptions) { recordedExceptions.toList() }

    fun recordException(throwable: Throwable) {
        if (core.collectionSettings.isEnabled()) {
            synchronized(recordedExceptions) { recordedExceptions.add(throwable) }
        }
    }

    companion object {
        private val instance = CrashReporting()

        @JvmStatic
        fun getInstance(): CrashReporting = instance
    }
}
