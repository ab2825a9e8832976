/*
 * Opening and closing time of day, with each one also converted to minutes since midnight.
 */
package hu.jalbenex.core.domain.model

import java.io.Serializable

data class OpenHours(
    val openHour: Int,
    val openMinute: Int,
    val closeHour: Int,
    val closeMinute: Int,
) : Serializable {
    /**
     * Computed once at construction; 7:30 gives 450. Body properties are left out of the
     * data-class equals, but copy recomputes them.
     */
    val openTimeInMinutes: Int = openHour * 60 + openMinute
    val closeTimeInMinutes: Int = closeHour * 60 + closeMinute
}
