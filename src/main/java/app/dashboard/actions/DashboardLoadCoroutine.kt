package app.dashboard.actions

import hu.jalbenex.core.ui.dashboard.DashboardViewModel

class DashboardLoadCoroutine(
    private val viewModel: DashboardViewModel,
) {
    suspend fun load() {
        viewModel.tokenRefreshHelper.refreshTokenBlocking()
    }
}
