// Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics), not served here: CrashlyticsCore.
package crashreporting

class CrashReportingCore {
    val startTime: Long = System.currentTimeMillis()

    /** No crash report is kept between runs here, so the previous run never crashed. */
    val crashedOnPreviousRun: Boolean = false

    val collectionSettings = CollectionSettings()

    val controller = CrashReportingController()
}
