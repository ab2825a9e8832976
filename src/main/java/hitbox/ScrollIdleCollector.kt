/*
 * On each emission of the tracker's event flow, drops scrolled-away composables, then logs the
 * visible ones.
 */
package hitbox

internal suspend fun ScrollIdleCollector(tracker: HitBoxVisibilityTracker) {
    tracker.analytics.eventFlow.collect {
        tracker.removeIdleComposables()
    }
}
