/*
 * Sealed base for MileTor states, carrying the display mode.
 */
package app.miletor

import hu.jalbenex.core.ui.miletor.DisplayMode

sealed class MileTorState(
    @JvmField
    val mode: DisplayMode
) {
    /**
     * No two states ever compare equal, not even an instance with itself.
     */
    final override fun equals(other: Any?): Boolean = false
    final override fun hashCode(): Int = javaClass.hashCode()
}
