/*
 * Suspend function object over a CoroutineScope that, when invoked, ends the refresh of the
 * pull-to-refresh state it holds.
 */
package app.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterial3Api::class)
class RefreshContainer(
    val refreshState: PullToRefreshState
) : suspend (CoroutineScope) -> Unit {

    /**
     * Runs the suspending animation of the pull-to-refresh state.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        refreshState.endRefresh()
    }
}
