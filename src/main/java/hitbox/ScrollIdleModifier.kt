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

/** The visibility tracker a screen section logs through. */
typealias VisibilityAnalyticsScope = HitBoxVisibilityTracker

/** When [enabled], the visible composables are logged once a scroll settles and the ones scrolled away forgotten. */
fun Modifier.idleDetector(enabled: Boolean, analyticsScope: VisibilityAnalyticsScope): Modifier =
    dismissScrollOnVisibility(analyticsScope, enabled)
