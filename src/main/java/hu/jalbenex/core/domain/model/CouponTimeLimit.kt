/*
 * Turns two HH:mm strings into a daily time window and reports whether the current time of day
 * falls inside it. from() parses the strings into Calendars. The constructor reduces them to
 * hours, minutes and minutes since midnight. On every read, valid compares those values with the
 * device clock.
 */
package hu.jalbenex.core.domain.model

import app.ext.minutesOfDay
import timber.log.Timber
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Class represents a daily time period, typically the time window in which a coupon is valid.
 */
data class CouponTimeLimit(val startTime: Calendar, val endTime: Calendar) {
    val startHour = startTime.get(Calendar.HOUR_OF_DAY)
    val startMinute = startTime.get(Calendar.MINUTE)
    val endHour = endTime.get(Calendar.HOUR_OF_DAY)
    val endMinute = endTime.get(Calendar.MINUTE)

    /**
     * Only the hour and minute count, and the date part is ignored; for example, 09:30 gives
     * 9*60+30 = 570.
     */
    private val startTimeInMinutes: Int = (startHour * 60) + startMinute
    private val endTimeInMinutes: Int = (endHour * 60) + endMinute

    val valid: Boolean
        get() {
            val currentTimeInMinutes: Int = Calendar.getInstance().minutesOfDay()
            // The start is inclusive and the end exclusive: the window 570..1020 accepts 570 but
            // not 1020. Equal start and end fall to the else branch, so every minute counts as
            // valid.
            return if (startTimeInMinutes < endTimeInMinutes) {
                currentTimeInMinutes < endTimeInMinutes && startTimeInMinutes <= currentTimeInMinutes
            } else {
                // The window wraps around midnight
                currentTimeInMinutes >= startTimeInMinutes || currentTimeInMinutes < endTimeInMinutes
            }
        }

    companion object {
        const val timePattern = "HH:mm"

        /**
         * Returns null if either string is null or if parsing yields null; a ParseException is
         * logged rather than thrown.
         */
        fun from(startTime: String?, endTime: String?): CouponTimeLimit? {
            if (startTime == null || endTime == null) return null
            return try {
                val startDate: Date? = SimpleDateFormat(timePattern, Locale.getDefault()).parse(startTime)
                val endDate: Date? = SimpleDateFormat(timePattern, Locale.getDefault()).parse(endTime)

                if (startDate != null && endDate != null) {
                    val startCalendar = Calendar.getInstance().apply { time = startDate }
                    val endCalendar = Calendar.getInstance().apply { time = endDate }

                    return CouponTimeLimit(startTime = startCalendar, endTime = endCalendar)
                }
                null
            } catch (e: ParseException) {
                Timber.d("Error parsing startTime/endTime with pattern: $timePattern - startTime: $startTime - endTime: $endTime")
                null
            }
        }
    }
}
