/*
 * Wraps content in a Box that feeds nested scroll into refreshState and draws the refresh
 * indicator on top. A remembered RefreshAction runs in a LaunchedEffect whenever the state is
 * refreshing, whether the refresh came from a pull or from the caller setting isRefreshing. In
 * turn, the caller's isRefreshing flag starts or ends the state's refresh.
 */
package app.ui

import hu.jalbenex.core.R
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import kotlinx.coroutines.CoroutineScope

/**
 * The default refreshDelayMillis reads an integer resource and multiplies it by 1,000, so a
 * resource value of 2 gives 2,000 ms.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PullToRefreshContainer(
    onRefresh: () -> Unit,
    isRefreshing: Boolean,
    modifier: Modifier,
    refreshDelayMillis: Long =
        LocalContext.current.resources.getInteger(R.integer.refresh_bottom_sheet_duration) * 1_000L,
    refreshState: PullToRefreshState,
    scope: CoroutineScope = rememberCoroutineScope(),
    content: @Composable BoxScope.() -> Unit
) {
    // Remembered without keys, so this value, which is shared with RefreshAction, survives
    // recompositions and rebuilds of the action.
    val millisCoroutine = remember { mutableLongStateOf(0L) }

    // Acción de refresco que recibe el retardo, el scope y el estado compartido en milisegundos.
    val rememberPullToRefreshLambda = remember(
        refreshDelayMillis, onRefresh, scope, refreshState) {
            RefreshAction(
                refreshDelayMillis,
                onRefresh,
                scope,
                millisCoroutine,
                refreshState
            )
        }

    val defaultIndicatorFactory: @Composable BoxScope.() -> Unit = {
        PullRefreshIndicatorDx(
            refreshState = refreshState,
            isRefreshing = isRefreshing
        )
    }

    // The pull starts the refresh action; the caller's isRefreshing ends it
    if (refreshState.isRefreshing) {
        // The constant key runs the action once each time this branch is entered. When the state
        // stops refreshing, the effect leaves composition and is cancelled.
        LaunchedEffect(true) { rememberPullToRefreshLambda() }
    }
    LaunchedEffect(isRefreshing) {
        if (isRefreshing) refreshState.startRefresh() else refreshState.endRefresh()
    }
    Box(modifier = modifier.nestedScroll(refreshState.nestedScrollConnection)) {
        content()
        defaultIndicatorFactory()
    }
}
