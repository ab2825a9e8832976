/*
 * Holds opening ranges per kind of day and picks today's list by the device calendar.
 */
package hu.jalbenex.core.data.network.model.miletor

import com.squareup.moshi.JsonClass
import hu.jalbenex.core.domain.model.OpenHours
import java.util.Calendar

@JsonClass(generateAdapter = true)
class OpenedHours(
    val openedSaturdayList: List<OpenedRange>?,
    val openedSundayList: List<OpenedRange>?,
    val openedWeekDayList: List<OpenedRange>?,
) {
    /**
     * Uses Calendar.getInstance(), so the default time zone decides the day; Monday to Friday fall
     * through to else.
     */
    private val openedRangeToday: List<OpenedRange>?
        get() {
            val calendar = Calendar.getInstance()
            return when (calendar[Calendar.DAY_OF_WEEK]) {
                Calendar.SATURDAY -> this.openedSaturdayList
                Calendar.SUNDAY -> this.openedSundayList
                else -> this.openedWeekDayList
            }
        }

    /**
     * Returns null, not an empty list, when today's list is null.
     */
    fun getOpenHoursForToday(): List<OpenHours>? {
        return this.openedRangeToday?.map { it.toOpenHours() }
    }
}
