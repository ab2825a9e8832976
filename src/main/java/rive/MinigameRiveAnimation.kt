package rive

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import app.rive.compose.MinigameRiveContent
import hu.jalbenex.core.data.network.model.loyalty.campaigns.minigame.MinigameRiveConfig
import hu.jalbenex.core.data.network.model.loyalty.campaigns.minigame.RiveEventConfig

/**
 * The minigame's Rive animation, [theme] naming its raw resource. Reports when it is ready, when a round starts
 * and, for a round that ends with the positive finish, the event that won it; without an animation it fails.
 */
@Composable
fun MinigameRiveAnimation(
    theme: String?,
    modifier: Modifier,
    config: MinigameRiveConfig?,
    onLoaded: () -> Unit,
    onEvent: (RiveEventConfig) -> Unit,
    onStarted: () -> Unit,
    onReward: (RiveEventConfig?) -> Unit,
    onFailed: () -> Unit
) {
    if (theme == null || config == null) {
        LaunchedEffect(Unit) { onFailed() }
        return
    }
    MinigameRiveContent(
        resource = theme,
        modifier = modifier,
        config = config,
        checkIsClickEnabled = { true },
        onRiveReady = { onLoaded() },
        onNextRound = {},
        onRoundStarted = { onStarted() },
        onWinningRoundFinished = {
            val winningEvent = config.rounds.lastOrNull()?.events
                ?.firstOrNull { it.nativeHandle == "game_finished_positive" }
            winningEvent?.let(onEvent)
            onReward(winningEvent)
        }
    )
}
