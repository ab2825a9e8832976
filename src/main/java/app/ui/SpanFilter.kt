package app.ui

/**
 * A filter for spans in a text.
 * This filter is used to find a specific span in a list of spans.
 *
 * @param target The target span that we are looking for.
 */
class SpanFilter(private val target: Any?) : (Any?) -> Boolean {
    override fun invoke(p1: Any?): Boolean {
        val span = p1 as TrackedSpannableString.SpanRecord
        return span.span == target
    }
}
