/*
 * SpannableString that also keeps a list of each span set on it, together with its range.
 */
package app.ui

import android.text.SpannableString

class TrackedSpannableString(sequence: CharSequence) : SpannableString(sequence) {
    val spans = ArrayList<SpanRecord>()

    inner class SpanRecord(val start: Int, val end: Int, val span: Any?)

    override fun setSpan(what: Any?, start: Int, end: Int, flags: Int) {
        super.setSpan(what, start, end, flags)
        spans.add(SpanRecord(start, end, what))
    }

    override fun removeSpan(what: Any?) {
        super.removeSpan(what)
        // Removes every record equal to the removed span, repeats included.
        spans.removeAll(SpanFilter(what))
    }
}
