/*
 * Fetches content through the presenter's data source, then emits DataReady so observers know the
 * fetch has finished.
 */
package hu.jalbenex.core.ui.dashboard

import kotlinx.coroutines.CoroutineScope

class ConsentCheckLambda(
    private val viewModel: DashboardViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.dashboardPresenter.dataSource.fetchContent()
        viewModel.emitEvent(DashboardViewModel.DataReady)
    }
}
