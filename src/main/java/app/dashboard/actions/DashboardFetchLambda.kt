/*
 * Loads the dashboard through the flattener's dashboard repository, handing it the added flag and
 * the callback, then converts the result with a DashboardDataMapper built over the same flattener.
 */
package app.dashboard.actions

import app.adapters.DashboardDataMapper
import app.remote.ServiceResult
import hu.jalbenex.core.domain.model.dashboard.DashboardData
import kotlinx.coroutines.CoroutineScope

class DashboardFetchLambda(
    private val dashboardBlockFlattener: DashboardBlockFlattener,
    private val added: Boolean,
    private val action: () -> Unit,
) : suspend (CoroutineScope) -> ServiceResult<DashboardData> {
	override suspend fun invoke(param: CoroutineScope) = dashboardBlockFlattener.dashboardInteractor.getDashboard(added, action).map(DashboardDataMapper(dashboardBlockFlattener)::invoke)

}
