/*
 * Singleton rate-the-app trigger keyed STATION_FINDER_SEARCH_QUERY, with threshold 1 and
 * AFTER_HOME_SCREEN_LOADED display mode.
 */
package hu.jalbenex.core.util

object MileTorSearchQuery : RateTheAppTriggerEvent() {
    override val key: RateTheAppTriggerKey get() = RateTheAppTriggerKey.STATION_FINDER_SEARCH_QUERY
    override val threshold: Int get() = 1
    override val displayMode: TriggerEventDisplayMode get() = TriggerEventDisplayMode.AFTER_HOME_SCREEN_LOADED
}
