package app.dashboard.actions

import hu.jalbenex.core.ui.dashboard.DashboardViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class DashboardLoadCoroutine(
    private val viewModel: DashboardViewModel,
) : suspend (CoroutineScope) -> Any? {
    // The dashboard's confirm dialog launches it as a coroutine body, handing it no completion.
    constructor(viewModel: DashboardViewModel, completion: Continuation<*>?) : this(viewModel)

    suspend fun load() {
        viewModel.tokenRefreshHelper.refreshTokenBlocking()
    }

    override suspend fun invoke(scope: CoroutineScope): Any? = load()
}
