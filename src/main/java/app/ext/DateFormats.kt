/*
 * A shared year-month-day formatter, pinned to the root locale.
 */
package app.ext

import java.text.SimpleDateFormat
import java.util.Locale

object DateFormats {
    val dateOnly = SimpleDateFormat("yyyy-MM-dd", Locale.ROOT)
}
