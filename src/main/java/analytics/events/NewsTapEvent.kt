package analytics.events

import app.analytics2.VisibilityEvent

class NewsTapEvent(
    val title: String,
    val index: Int
) : VisibilityEvent(
    eventName = "news_tap"
) {

    override val parameters: Map<String, Any?>
        get() {
            return mapOf(
                "location" to "home_screen",
                "title" to title,
                "n" to (index + 1)
            )
        }
}
