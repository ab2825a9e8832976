package app.filter

import hu.jalbenex.core.R
import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.StyleSpan
import app.di.formatResource
import app.di.getTranslationByResId

/**
 * Builds a spanned string with the bold fuel type name and, when subtypes
 * intersect, a second line with their count.
 */
fun buildSummary(
    context: Context,
    fuelTypeNameResId: Int,
    intersectingSubTypesCount: Int
): SpannedString {
    val spannable = SpannableStringBuilder()

    // Part 1: BOLD fuel name
    val boldSpan = StyleSpan(Typeface.BOLD)
    val start = spannable.length
    spannable.append(getTranslationByResId(fuelTypeNameResId, context, false))
    spannable.setSpan(boldSpan, start, spannable.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

    // Part 2: Append the formatted count on a new line only if intersectingSubTypesCount > 0
    if (intersectingSubTypesCount > 0) {
        val selectedText = formatResource(R.string.activated_formatted, context,
            intersectingSubTypesCount
        )
        spannable.append("\n$selectedText")
    }

    // Return as SpannedString (immutable)
    return SpannedString(spannable)
}
