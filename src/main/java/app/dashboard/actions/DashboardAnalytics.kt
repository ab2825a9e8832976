package app.dashboard.actions

import app.analytics2.HitBoxTracker
import hu.jalbenex.core.ui.dashboard.DashboardFragment

// The dashboard's analytics tracker, for its click handlers.
fun DashboardFragment.getAnalyticsManager(): HitBoxTracker = analyticsManager
