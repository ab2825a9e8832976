package app.converter

import java.util.Date

// Room type converter between Date and epoch milliseconds
class PermissionChecker {
    companion object {
        @JvmStatic
        fun toDate(value: Long?): Date? = value?.let { Date(it) }

        @JvmStatic
        fun toTimestamp(date: Date?): Long? = date?.time
    }
}
