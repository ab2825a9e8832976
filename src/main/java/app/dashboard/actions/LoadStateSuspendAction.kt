/*
 * Runs as a coroutine block that ignores its scope and returns the fueling interactor's ongoing
 * transaction.
 */
package app.dashboard.actions

import kotlinx.coroutines.CoroutineScope

class LoadStateSuspendAction(
    private val dashboardBlockFlattener: DashboardBlockFlattener,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(param: CoroutineScope): Any? {
        return dashboardBlockFlattener.fuelingInteractor.getOngoingTransaction()
    }

}
