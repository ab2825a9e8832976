package hitbox

import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import effects.dismissOnScroll

internal fun Modifier.dismissScrollOnVisibility(
    tracker: HitBoxVisibilityTracker,
    enabled: Boolean,
): Modifier = composed {
    if (enabled) {
        LaunchedEffect(Unit) { ScrollIdleCollector(tracker) }
    }
    dismissOnScroll { tracker.removeIdleComposables() }
}
