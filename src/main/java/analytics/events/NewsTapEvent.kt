/*
 * Builds the "news_tap" visibility event for a home screen news item and sends n as index plus
 * one, so index 0 is reported as 1.
 */
package analytics.events

import app.analytics2.VisibilityEvent

class NewsTapEvent(
    val title: String,
    val index: Int
) : VisibilityEvent(
    eventName = "news_tap"
) {

    override fun getParameters(): Map<String, Any?> {
            return mapOf(
                "location" to "home_screen",
                "title" to title,
                "n" to (index + 1)
            )
        }
}
