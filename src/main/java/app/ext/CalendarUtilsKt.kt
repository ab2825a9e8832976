/*
 * Minutes since midnight on the 24-hour clock, so 13:45 gives 825.
 */
package app.ext

import java.util.Calendar

fun Calendar.minutesOfDay(): Int = get(Calendar.HOUR_OF_DAY) * 60 + get(Calendar.MINUTE)
