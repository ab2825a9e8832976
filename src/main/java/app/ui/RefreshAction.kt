package app.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.runtime.MutableLongState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The pull-to-refresh action: runs [onRefresh] once per pull and keeps the indicator shown for at least
 * [refreshDelayMillis] from the pull ([startedAtMillis] remembers when it began).
 */
@OptIn(ExperimentalMaterial3Api::class)
class RefreshAction(
    private val refreshDelayMillis: Long,
    private val onRefresh: () -> Unit,
    private val scope: CoroutineScope,
    private val startedAtMillis: MutableLongState,
    private val refreshState: PullToRefreshState,
) : () -> Unit {
    override fun invoke() {
        startedAtMillis.longValue = System.currentTimeMillis()
        onRefresh()
        scope.launch {
            delay(refreshDelayMillis)
            if (System.currentTimeMillis() - startedAtMillis.longValue >= refreshDelayMillis) refreshState.endRefresh()
        }
    }
}
