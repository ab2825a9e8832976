/*
 * Suspending action that waits 100 ms and then calls onDelayed, but only if visible was true when
 * it began.
 */
package app.ui.effects

import androidx.compose.runtime.State
import kotlinx.coroutines.delay

internal class HideAfterDelay(
    val onDelayed: () -> Unit,
    val visible: State<Boolean>
) : suspend () -> Unit {
    override suspend fun invoke() {
        if (visible.value) {
            delay(100)
            onDelayed()
        }
    }
}
