package app.dashboard.actions

// The dashboard is refreshed in place while its current content stays on screen.
object DashboardReauthState : DashboardDestination()
