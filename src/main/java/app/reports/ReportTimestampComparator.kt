package app.reports

import com.facebook.internal.instrument.InstrumentData as TokenParser
import java.util.Comparator

/**
 * Comparator for [TokenParser] by their timestamps, newest first.
 */
class ReportTimestampComparator : Comparator<TokenParser> {
    override fun compare(o1: TokenParser, o2: TokenParser): Int {
        return o1.compareTo(o2)
    }
}
