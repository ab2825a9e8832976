package hitbox

import app.analytics2.VisibilityEvent
import java.util.UUID

/**
 * Takes callback of [Modifier.visibilityTracker] and keeps track of which composables should have their logging
 * creators cleared based off idle and moving scroll states.
 */
internal class VisibilityRecorder(
    val tracker: HitBoxVisibilityTracker,
    private val creator: () -> VisibilityEvent,
) : (UUID, Boolean) -> Unit {
    override fun invoke(
        uuid: UUID,
        isVisible: Boolean,
    ) {
        if (isVisible) {
            tracker.composableToVisibilityLoggableObjectCreatorMap[uuid] = creator
            tracker.removableUUIDsOnIdle.remove(uuid)
        } else {
            tracker.removableUUIDsOnIdle.add(uuid)
        }
    }
}
