package app.dashboard.actions

import app.adapters.DashboardDataMapper
import kotlinx.coroutines.CoroutineScope

class GuardedSuspendAction(
    private val dashboardBlockFlattener: DashboardBlockFlattener,
    private val added: Boolean,
    private val action: () -> Unit,
) : suspend (CoroutineScope) -> Any? {
	override suspend fun invoke(param: CoroutineScope) = dashboardBlockFlattener.dashboardInteractor.getDashboard(added, action).map(DashboardDataMapper(dashboardBlockFlattener))

}
