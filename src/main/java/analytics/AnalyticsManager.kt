package analytics

import app.analytics2.HitBoxTracker

/** The app's analytics tracker, which some screens know by this name. */
typealias AnalyticsManager = HitBoxTracker
