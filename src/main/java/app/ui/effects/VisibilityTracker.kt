/*
 * Reports an element's full visibility to onVisibilityChanged under a per-instance UUID.
 * VisibilityChecker updates visibleState on every positioning. A LaunchedEffect keyed on that
 * value runs ReportVisibility only when the result changes.
 */
package app.ui.effects

import android.graphics.Rect
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalView
import java.util.UUID

internal class VisibilityTracker(
    private val onVisibilityChanged: (id: UUID, visible: Boolean) -> Unit,
    private val bounds: Rect?
) : @Composable (Modifier) -> Modifier {
    @Composable
    override fun invoke(modifier: Modifier): Modifier {
        val view = LocalView.current
        // The value is null until the first check, so nothing is reported before layout.
        val visibleState: MutableState<Boolean?> = remember { mutableStateOf(null) }
        // Remembered so the same UUID identifies this element in every callback across
        // recompositions.
        val id = remember { UUID.randomUUID() }
        val onReportVisibility = remember(onVisibilityChanged, id) {
            ReportVisibility(
                onVisibilityChanged = onVisibilityChanged,
                visibleState = visibleState,
                id = id
            )
        }
        // Repeated positionings that give the same result do not report again. Only the first
        // non-null value and later changes are sent.
        LaunchedEffect(visibleState.value) {
            onReportVisibility()
        }
        // Rebuilt when the view or bounds change. Null bounds make the view's visible rect the
        // clip area.
        val onPositionChanged = remember(view, bounds) { VisibilityChecker(view, bounds, visibleState) }
        return modifier.onGloballyPositioned(onPositionChanged)
    }
}
