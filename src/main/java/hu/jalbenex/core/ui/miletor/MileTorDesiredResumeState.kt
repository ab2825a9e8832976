package hu.jalbenex.core.ui.miletor

/** The display mode the station finder should come back in, saved by another screen. */
enum class MileTorDesiredResumeState {
    MAP,
    LIST
}
