package app.dashboard.actions

import app.adapters.DashboardDataMapper
import app.remote.ServiceResult
import hu.jalbenex.core.domain.model.dashboard.DashboardData
import kotlinx.coroutines.CoroutineScope

// Loads the dashboard (from the offline copy unless [forceRefresh]) and maps it to the screen's data.
class DashboardFetchLambda(
    private val presenter: DashboardBlockFlattener,
    private val forceRefresh: Boolean,
    private val onServiceCall: () -> Unit,
) : suspend (CoroutineScope) -> ServiceResult<DashboardData> {
    override suspend fun invoke(scope: CoroutineScope): ServiceResult<DashboardData> {
        val mapper = DashboardDataMapper(presenter)
        return presenter.dashboardInteractor.getDashboard(forceRefresh, onServiceCall).map { mapper.invoke(it) }
    }
}
