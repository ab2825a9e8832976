package app.dashboard.actions

import hu.jalbenex.core.domain.model.dashboard.DashboardData

// The dashboard has data to show (the cached data with isError after a failed refresh).
data class DashboardReadyState(
    val dashboardData: DashboardData?,
    val isError: Boolean = false,
    val showBottomSheet: Boolean = false,
    val isInternetAvailable: Boolean,
) : DashboardDestination()
