/*
 * Refreshes the dashboard by checking for an ongoing user transaction. A silent refresh first
 * switches to the reauth state, and the refreshing flag is cleared once the check returns.
 */
package hu.jalbenex.core.ui.dashboard

import app.dashboard.actions.DashboardReauthState
import kotlinx.coroutines.CoroutineScope

class DashboardRefreshLambda(
    private val showLoading: Boolean,
    private val viewModel: DashboardViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (!showLoading) {
            viewModel.setState(DashboardReauthState)
        }
        viewModel.checkUserOngoingTransaction(showLoading)
        viewModel.apply {
            isRefreshing = false
        }
    }
}
