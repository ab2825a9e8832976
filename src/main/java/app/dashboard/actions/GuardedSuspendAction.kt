package app.dashboard.actions

import app.adapters.DashboardMapper
import kotlinx.coroutines.CoroutineScope

class GuardedSuspendAction(
    private val dashboardBlockFlattener: DashboardBlockFlattener,
    private val added: Boolean,
    private val action: () -> Unit,
) : suspend (CoroutineScope) -> Any? {
	override suspend fun invoke(param: CoroutineScope) = dashboardBlockFlattener.dashboardInteractor.fetchDashboard(added, action).map(DashboardMapper(dashboardBlockFlattener, 1))

}
