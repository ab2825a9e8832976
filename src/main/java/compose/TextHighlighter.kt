/*
 * Bolds one occurrence of a search string in text, given as a plain string or an AnnotatedString.
 * highlightMatches finds the match and rebuilds the string with a bold span. The String extension
 * and the top-level function wrap plain text first and always search forward and case-sensitively.
 */
package compose

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight

object TextHighlighter {
  // Styles the found occurrence of highlightedText; returns the text unchanged when there is none.
  public fun highlightMatches(
    text: AnnotatedString,
    highlightedText: String,
    ignoreCase: Boolean,
    reverseSearch: Boolean
  ): AnnotatedString {
    val matches: Int
    if (reverseSearch) {
      // reverseSearch picks the last occurrence: in "abcabc", "bc" is found at 4 instead of 1.
      matches = text.text.lastIndexOf(highlightedText, ignoreCase = ignoreCase)
    } else {
      matches = text.text.indexOf(highlightedText, 0, ignoreCase = ignoreCase)
    }
    if (matches < 0) return text
    val builder: AnnotatedString.Builder = AnnotatedString.Builder()
    // Appending the original keeps its existing spans, and the bold span is laid over the range
    // from matches to matches plus the search length. An empty highlightedText matches, so it adds
    // a zero-length span.
    builder.append(text)
    builder.addStyle(SpanStyle(fontWeight = FontWeight.Bold), matches, highlightedText.length + matches)
    return builder.toAnnotatedString()
  }

  public fun String.highlightedText(highlightedText: String): AnnotatedString {
    val builder: AnnotatedString.Builder = AnnotatedString.Builder()
    builder.append(this)
    return highlightMatches(builder.toAnnotatedString(), highlightedText, false, false)
  }
}

/** [text] with its first occurrence of [highlightedText] in bold. */
fun highlightedText(text: String, highlightedText: String): AnnotatedString =
  with(TextHighlighter) { text.highlightedText(highlightedText) }
