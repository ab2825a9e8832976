/*
 * Starts a round when clicks are allowed: it fires the round's startTrigger on the stored view and
 * reports whether that round is a winning one.
 */
package app.rive.compose

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.rive.runtime.kotlin.RiveAnimationView
import hu.jalbenex.core.data.network.model.loyalty.campaigns.minigame.MinigameRiveConfig

class RoundStartCheck(
    private val checkIsClickEnabled: () -> Boolean,
    private val config: MinigameRiveConfig?,
    private val onWinResult: (Boolean) -> Unit,
    private val roundCounter: MutableIntState,
    private val riveViewState: MutableState<RiveAnimationView?>
) : () -> Unit {
    override fun invoke() {
        // When clicks are disabled, no trigger fires and the callback is not called.
        if (!checkIsClickEnabled()) return
        val roundIndex = roundCounter.intValue
        val config = config?.rounds?.elementAtOrNull(roundIndex)
        config?.startTrigger?.let {
            riveViewState.value?.fireState("State Machine", it)
        }
        // True only if some event of the round has the game_finished_positive handle; a missing
        // round gives false.
        val isWinningFinish = config?.events?.any { it.nativeHandle == "game_finished_positive" } == true
        onWinResult(isWinningFinish)
    }
}
