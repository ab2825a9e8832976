/*
 * Turns a Rive view's first play notification into a single onPlay call, using caller-owned
 * Compose state as a one-shot flag; pause, stop, loop and state changes are ignored.
 */
package app.rive.compose

import androidx.compose.runtime.MutableState
import app.rive.runtime.kotlin.RiveAnimationView
import app.rive.runtime.kotlin.controllers.RiveFileController
import app.rive.runtime.kotlin.core.PlayableInstance

/** Calls [onPlay] only on the first play, while [playing] is still set. */
class RivePlayOnceListener(
    private val onPlay: (RiveAnimationView) -> Unit,
    private val riveView: RiveAnimationView,
    private val playing: MutableState<Boolean>,
) : RiveFileController.Listener {

    override fun notifyPlay(animation: PlayableInstance) {
        if (playing.value) {
            // Cleared before calling onPlay, so later plays skip this branch, even one started
            // from inside onPlay.
            playing.value = false
            onPlay(riveView)
        }
    }

    override fun notifyPause(animation: PlayableInstance) {
    }

    override fun notifyStop(animation: PlayableInstance) {
    }

    override fun notifyLoop(animation: PlayableInstance) {
    }

    override fun notifyStateChanged(stateMachineName: String, stateName: String) {
    }
}
