package app.ext

import java.text.SimpleDateFormat
import java.util.Locale

object DateFormats {
    val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ROOT)
}
