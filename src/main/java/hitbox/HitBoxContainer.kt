package hitbox

import app.analytics2.HitBoxTracker
import app.analytics2.VisibilityEvent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalLifecycleOwner
import java.util.UUID

/**
 * Container that wraps around [content], so it can track and store the logging callbacks of visible
 * composables, and observes the lifecycle of the current owner for logging them.
 */
@Composable
fun HitBoxContainer(
    hitBoxTracker: HitBoxTracker,
    content: @Composable HitBoxVisibilityTracker.() -> Unit,
) {
    val visibilityLoggableCreators = remember { mutableMapOf<UUID, () -> VisibilityEvent>() }
    val loggedVisibleComposables = remember { mutableSetOf<UUID>() }
    val removableUuidsOnIdle = remember { mutableSetOf<UUID>() }

    val tracker = HitBoxVisibilityTracker(
        composableToVisibilityLoggableObjectCreatorMap = visibilityLoggableCreators,
        loggedVisibleComposables = loggedVisibleComposables,
        removableUUIDsOnIdle = removableUuidsOnIdle,
        analytics = hitBoxTracker,
    )

    val lifecycleOwnerState = rememberUpdatedState(LocalLifecycleOwner.current)
    DisposableEffect(lifecycleOwnerState.value) {
        LifecycleObserverEffect(lifecycleOwnerState, tracker)(this)
    }

    tracker.content()
}
