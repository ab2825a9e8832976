package compose

import L0.b_2
import L0.y_2
import P0.A_2
import zh.p_2

object TextHighlighter {
  // Styles the found occurrence of highlightedText; returns the text unchanged when there is none.
  public fun highlightMatches(
    text: b_2,
    highlightedText: String,
    matchCase: Boolean,
    action: Boolean
  ): b_2 {
    val matches: Int
    if (action) {
      matches = p_2.w(2, text.d, highlightedText, matchCase)
    } else {
      matches = p_2.t(text.d, highlightedText, 0, matchCase, 2)
    }
    if (matches < 0) return text
    val builder: b_2.a_2 = b_2.a_2()
    builder.b(text)
    builder.a(y_2(0L,
        0L,
        A_2.j,
        null,
        null,
        null,
        null,
        0L,
        null,
        null,
        null,
        0L,
        null,
        null,
        65531), matches, highlightedText.length + matches)
    return builder.c()
  }

  public fun String.highlightedText(highlightedText: String): b_2 {
    val builder: b_2.a_2 = b_2.a_2()
    builder.d.append(this)
    return highlightMatches(builder.c(), highlightedText, false, false)
  }
}
