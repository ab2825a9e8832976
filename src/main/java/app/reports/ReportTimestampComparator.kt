package app.reports

import java.util.Comparator

/**
 * Comparator for [TokenParser] by their [TokenParser.timestamp] property.
 */
class ReportTimestampComparator : Comparator<TokenParser> {
    override fun compare(o1: TokenParser, o2: TokenParser): Int {
        return o1.timestamp
            ?.let { t1: Long -> o2.timestamp?.compareTo(t1) ?: 1 }
            ?: -1
    }
}
