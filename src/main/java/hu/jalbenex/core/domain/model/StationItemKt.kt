/*
 * Pick an entry from a day's opening-hours list by comparing its open and close minutes with the
 * current minute of the day.
 */
@file:JvmName("StationItemKt")

package hu.jalbenex.core.domain.model

import app.ext.minutesOfDay
import java.util.Calendar

fun List<OpenHours>.getCurrentOpenHours(): OpenHours? {
    val calendar = Calendar.getInstance()
    val currentMinutesOfDay = calendar.minutesOfDay()
    return find {
        // Opening is inclusive and closing exclusive; the first match in list order wins.
        currentMinutesOfDay < it.closeTimeInMinutes && it.openTimeInMinutes <= currentMinutesOfDay
    }
}

fun List<OpenHours>.getNextOpenHours(): OpenHours? {
    val calendar = Calendar.getInstance()
    val currentMinutesOfDay = calendar.minutesOfDay()
    val sortedList = sortedWith { o1: OpenHours, o2: OpenHours ->
        compareValues(o1.openTimeInMinutes, o2.openTimeInMinutes)
    }
    // If nothing opens later today, falls back to the earliest slot; an empty list gives null.
    return sortedList.find {
        it.openTimeInMinutes > currentMinutesOfDay
    } ?: sortedList.firstOrNull()
}
