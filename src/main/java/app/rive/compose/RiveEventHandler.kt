/*
 * Routes each event from the Rive animation to the current round's configured entries whose
 * riveEvent matches the event name. For each match it may fire a state-machine trigger, then runs
 * a native action chosen by nativeHandle. An entry with no nativeHandle falls through to the
 * warning branch.
 */
package app.rive.compose

import android.os.Build
import android.os.Vibrator
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.rive.runtime.kotlin.RiveAnimationView
import app.rive.runtime.kotlin.core.RiveEvent
import android.os.VibrationEffect
import hu.jalbenex.core.data.network.model.loyalty.campaigns.minigame.MinigameRiveConfig
import timber.log.Timber

class RiveEventHandler(
    private val config: MinigameRiveConfig?,
    private val roundCounter: MutableIntState,
    private val vibrator: Vibrator,
    private val onWinningRoundFinished: () -> Unit,
    private val onRoundStarted: () -> Unit,
    private val onNextRound: () -> Unit,
    private val riveViewState: MutableState<RiveAnimationView?>
) : (RiveEvent) -> Unit {
    override fun invoke(event: RiveEvent) {
        // The index is read once, so every entry handled in this call uses the same round, even
        // after next_round advances the counter. An index past the last round yields null, and
        // nothing happens.
        val roundIndex = roundCounter.intValue
        val config = config?.rounds?.elementAtOrNull(roundIndex)
        config?.events?.forEach {
            if (event.name == it.riveEvent) {
                it.riveTrigger?.let { trigger ->
                    riveViewState.value?.fireState("State Machine", trigger)
                }
                when (it.nativeHandle) {
                    "start_trigger" -> {
                        onRoundStarted()
                    }
                    "next_round" -> {
                        // The callback runs before the increment, so it still sees the old index.
                        // From round 0 the counter becomes 1, and later events are matched against
                        // rounds[1].
                        onNextRound()
                        roundCounter.intValue = roundCounter.intValue + 1
                    }
                    "haptic_feedback_tick" -> {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            val vibrationEffect = VibrationEffect.createPredefined(VibrationEffect.EFFECT_TICK)
                            vibrator.vibrate(vibrationEffect)
                        }
                    }
                    "game_finished_positive" -> {
                        onWinningRoundFinished()
                    }
                    else -> {
                        Timber.w("Unhandled nativeHandle: ${it.nativeHandle}")
                    }
                }
            }
        }
    }
}
