/*
 * Styles one occurrence of a substring inside a TextView's text with spans: a bold theme font, a
 * text appearance, a colour, and a click span that runs a LinkAction. The first occurrence is used
 * by default, or the last one with reverseSearch. The TextHighlighter object only forwards to the
 * top-level extensions, which also provide click-to-call and strike-through.
 */
package app.ext

import android.graphics.Paint
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.TextAppearanceSpan
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.StyleRes
import app.di.ThemeAttributeResolver
import app.di.TypefaceSpan
import app.ui.callbacks2.ClickableLinkSpan
import androidx.core.content.res.ResourcesCompat
import clicks.ViewClickBinder

// Java-style holder: TextHighlighter.highlightText(view, ...) forwards to the extensions below
object TextHighlighter {
    fun makeClickToCall(view: TextView) = view.makeClickToCall()

    fun highlightText(
        view: TextView,
        highlighted: String,
        bold: Boolean = true,
        @ColorRes colorRes: Int? = null,
        linkAction: LinkAction? = null,
        ignoreCase: Boolean = false,
        reverseSearch: Boolean = false,
        @StyleRes textStyle: Int? = null
    ) = view.highlightText(highlighted, bold, colorRes, linkAction, ignoreCase, reverseSearch, textStyle)

    // The named form of the consent screens: the highlighted part is emphasised and coloured, a tap on it runs [action]
    fun highlightText(
        view: TextView,
        highlighted: String,
        shouldUnderlineHighlightedText: Boolean,
        @ColorRes textHighlightColorResource: Int?,
        action: LinkAction?
    ) = view.highlightText(highlighted, shouldUnderlineHighlightedText, textHighlightColorResource, action)

    fun strikeThrough(view: TextView) = view.strikeThrough()
}

    fun TextView.makeClickToCall() {
        // The TextView is both the clicked view and the ClickHandler target, so a tap dials
        // whatever text it shows at that moment.
        ViewClickBinder.bind(this, ClickHandler(this, ClickHandler.CLICK_TO_CALL))
    }

    fun TextView.highlightText(
        highlighted: String,
        bold: Boolean = true,
        @ColorRes colorRes: Int? = null,
        linkAction: LinkAction? = null,
        ignoreCase: Boolean = false,
        reverseSearch: Boolean = false,
        @StyleRes textStyle: Int? = null
    ) {
        // An empty pattern would match at index 0, so the method returns early and leaves the text
        // untouched.
        if (highlighted.isEmpty()) return
        val start =
            if (reverseSearch) text.lastIndexOf(highlighted, ignoreCase = ignoreCase) else text.indexOf(
                highlighted,
                ignoreCase = ignoreCase
            )

        // If there is no match, the text and movement method stay as they are. For example, "Read
        // terms" with "terms" gives start 5, and every span below covers 5 to 10.
        if (start < 0) return
        val spannable = SpannableString(text)

        if (bold) {
            // The bold font comes from the theme's fontBold attribute. If it resolves to no font,
            // the !! on the next line throws.
            val typeface = ResourcesCompat.getFont(
                context,
                ThemeAttributeResolver.resolveAttributeResourceId(context, hu.jalbenex.core.R.attr.fontBold)
            )
            spannable.setSpan(TypefaceSpan(typeface!!), start, start + highlighted.length, 0)
        }

        if (linkAction != null) {
            spannable.setSpan(
                ClickableLinkSpan(ContextActionRunner(linkAction, this)),
                start,
                start + highlighted.length,
                0
            )
            // The movement method is switched to LinkMovementMethod only when a link span is
            // added, so views without links keep their current one.
            movementMethod = LinkMovementMethod.getInstance()
        }

        if (textStyle != null) {
            spannable.setSpan(
                TextAppearanceSpan(context, textStyle),
                start,
                start + highlighted.length,
                0
            )
        }

        // colorRes is a color resource id, resolved here with context.getColor.
        colorRes?.let { color ->
            spannable.setSpan(
                ForegroundColorSpan(context.getColor(color)),
                start,
                start + highlighted.length,
                0
            )
        }

        // The text is assigned once, after all requested spans are set on the copy.
        text = spannable
    }

    fun TextView.strikeThrough() {
        // ORing the flag keeps any paint flags already set. The strike-through applies to the
        // whole text, not to a substring.
        paintFlags = paintFlags.or(Paint.STRIKE_THRU_TEXT_FLAG)
    }
