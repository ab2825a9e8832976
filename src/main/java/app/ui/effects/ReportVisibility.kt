/*
 * Suspending action that passes id and the current visibility to onVisibilityChanged, and makes no
 * call while the state is still null.
 */
package app.ui.effects

import androidx.compose.runtime.State
import java.util.UUID

internal class ReportVisibility(
    val visibleState: State<Boolean?>,
    val onVisibilityChanged: (UUID, Boolean) -> Unit,
    val id: UUID
) : suspend () -> Unit {
    override suspend fun invoke() {
        visibleState.value?.let { visibility ->
            onVisibilityChanged(id, visibility)
        }
    }
}
