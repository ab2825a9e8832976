package app.dashboard.actions

// The dashboard data is loading.
object DashboardDataState : DashboardDestination()
