package app.analytics2

/** The app's analytics tracker, which some screens know by this name. */
typealias AnalyticsManager = HitBoxTracker
