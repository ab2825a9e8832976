/*
 * Draws the Material 3 pull-to-refresh indicator for the given state at the top center of the
 * enclosing Box, using a theme surface color.
 */
package app.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import theme.ThemeLocals

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BoxScope.PullRefreshIndicatorDx(
    refreshState: PullToRefreshState,
    isRefreshing: Boolean
) {
    val indicatorColor = ThemeLocals.colors.surfaceFillContainerBackgroundMain03
    // align needs the BoxScope receiver, so this can only be called inside a Box, as
    // PullToRefreshContainer does.
    val modifier =
        Modifier.align(
            Alignment.TopCenter
        )

    PullToRefreshDefaults.Indicator(
        state = refreshState,
        modifier = modifier,
        color = indicatorColor
    )
}
