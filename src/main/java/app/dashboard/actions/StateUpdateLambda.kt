package app.dashboard.actions

import hu.jalbenex.core.ui.dashboard.DashboardViewModel
import kotlinx.coroutines.CoroutineScope

// Puts back the state the dashboard had before a reauthentication.
class StateUpdateLambda(
    private val viewModel: DashboardViewModel,
    private val previousState: DashboardDestination,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.setState(previousState)
    }
}
