package hitbox

import app.analytics2.RootViewProvider as HitBoxContainerForEvents
import app.analytics2.HitBoxTracker
import app.analytics2.VisibilityEvent
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.LocalView
import effects.visibilityTracker
import app.ext.ViewUtils
import java.util.UUID
import timber.log.Timber

private const val TAG = "ANALYTICS_HIT_BOX"

/**
 * HitBoxVisibilityTracker keeps track of which composables should log events if determined they
 * are visible in the viewport.
 */
class HitBoxVisibilityTracker(
    internal val composableToVisibilityLoggableObjectCreatorMap: MutableMap<UUID, () -> VisibilityEvent>,
    val loggedVisibleComposables: MutableSet<UUID>,
    internal val removableUUIDsOnIdle: MutableSet<UUID>,
    internal val analytics: HitBoxTracker,
) {
    /**
     * Stores the [VisibilityEvent] creator [eventCreator] while the composable is visible, so the event can be
     * logged later, for example once a scroll idle state is reached.
     */
    internal fun Modifier.trackVisibility(eventCreator: () -> VisibilityEvent): Modifier = composed {
        val rootBoundsInWindow =
            ViewUtils.getBoundsInWindow((LocalView.current.context as HitBoxContainerForEvents).getRootView()!!)
        val tracker = this@HitBoxVisibilityTracker
        val visibilityRecorder = remember(tracker, eventCreator) { VisibilityRecorder(tracker, eventCreator) }
        visibilityTracker(visibilityRecorder, rootBoundsInWindow)
    }
}

internal fun HitBoxVisibilityTracker.removeIdleComposables() {
    removableUUIDsOnIdle.forEach {
        composableToVisibilityLoggableObjectCreatorMap.remove(it)
        loggedVisibleComposables.remove(it)
    }
    removableUUIDsOnIdle.clear()
    logVisibleComposables()
}

fun HitBoxVisibilityTracker.logVisibleComposables() {
    composableToVisibilityLoggableObjectCreatorMap.forEach { (uuid, creator) ->
        if (!loggedVisibleComposables.contains(uuid)) {
            loggedVisibleComposables.add(uuid)
            val event = creator()
            Timber.tag(TAG)
            Timber.d("Logging: $event")
            analytics.logEvent(event)
        } else {
            Timber.tag(TAG)
            Timber.i("Logging avoided for: ${creator()}")
        }
    }
}
