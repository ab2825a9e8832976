package app.dashboard.actions

import hu.jalbenex.core.ui.dashboard.DashboardViewModel

// Called when the dashboard is fetched from the service rather than the offline copy: shows the loading screen.
class DashboardResultCallback(private val viewModel: DashboardViewModel) : () -> Unit {
    override fun invoke() {
        viewModel._isLoadingScreen.value = true
    }
}
