package hu.jalbenex.core.util

/** When the rating dialog shows once a trigger reached its threshold. */
enum class TriggerEventDisplayMode {
    INSTANT,
    AFTER_HOME_SCREEN_LOADED
}
