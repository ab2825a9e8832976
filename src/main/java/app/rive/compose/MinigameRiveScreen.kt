/*
 * Builds a Rive-driven minigame screen by passing three callbacks to TintedIcon: an input binder,
 * a view reference binder and an event handler. All of them share two remembered states. One is
 * the round index, which RiveEventHandler advances and the others read. The other is the current
 * RiveAnimationView, which RiveViewRefBinder stores and the others use to fire triggers.
 * RoundStartCheck goes to the caller through onRiveReady, and it also runs when the animation
 * emits the start_trigger handle.
 */
package app.rive.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.ext.getVibrator
import app.rive.runtime.kotlin.RiveAnimationView
import hu.jalbenex.core.data.network.model.loyalty.campaigns.minigame.MinigameRiveConfig

@Composable
fun MinigameRiveContent(
    resource: String,
    modifier: Modifier,
    config: MinigameRiveConfig?,
    checkIsClickEnabled: () -> Boolean,
    onRiveReady: (() -> Unit) -> Unit,
    onNextRound: () -> Unit,
    onRoundStarted: (Boolean) -> Unit, // true if the current round has a positive finish, false otherwise
    onWinningRoundFinished: () -> Unit
) {
    val context = LocalContext.current
    val vibrator = context.getVibrator()
    val riveViewState = remember { mutableStateOf<RiveAnimationView?>(null) }
    // Remembered without keys, so the round index survives when the helpers below are rebuilt for
    // new keys.
    val roundCounter = remember { mutableIntStateOf(0) }
    val startCheck = remember(checkIsClickEnabled, config, onRoundStarted) {
        RoundStartCheck(
            checkIsClickEnabled,
            config,
            onRoundStarted,
            roundCounter,
            riveViewState
        )
    }
    val inputBinder = remember(context, config) {
        RiveInputBinder(context, config, roundCounter)

    }
    val viewRefBinder = remember(onRiveReady, startCheck) {
        RiveViewRefBinder(onRiveReady, startCheck, riveViewState)
    }
    val eventHandler = remember(config, vibrator, startCheck, onNextRound, onWinningRoundFinished) {
        RiveEventHandler(
            config,
            roundCounter,
            vibrator,
            onWinningRoundFinished,
            startCheck,
            onNextRound,
            riveViewState
        )
    }
    TintedIcon(
        resource,
        modifier,
        inputBinder,
        viewRefBinder,
        eventHandler
    )
}
