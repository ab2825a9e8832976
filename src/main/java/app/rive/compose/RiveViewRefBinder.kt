/*
 * Stores the ready view in the shared state before calling onRiveReady, so the start check handed
 * over can already fire triggers on it.
 */
package app.rive.compose

import androidx.compose.runtime.MutableState
import app.rive.runtime.kotlin.RiveAnimationView

class RiveViewRefBinder(
    private val onRiveReady: (() -> Unit) -> Unit,
    private val startCheck: () -> Unit,
    private val riveViewState: MutableState<RiveAnimationView?>
) : (RiveAnimationView) -> Unit {
    override fun invoke(riveView: RiveAnimationView) {
        riveViewState.value = riveView
        onRiveReady(startCheck)
    }
}
