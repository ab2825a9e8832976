package app.ui

import android.text.style.URLSpan

import java.util.function.Function

/**
 * A mapper for URL spans.
 * This mapper is used to convert URL strings into URLSpan objects.
 */
class UrlSpanMapper : Function<Any?, Any?> {
    override fun apply(p1: Any?): Any {
        val url = p1 as String
        return URLSpan(url)
    }
}
