package hu.jalbenex.core.ui.miletor

import app.analytics2.HitBoxTracker

/** A new view of the station finder: the hit boxes seen on an earlier view count as unseen again. */
internal fun HitBoxTracker.trackScreenView() = clearVisibilityLogs()
