package app.analytics2.events

import app.analytics2.VisibilityEvent

/** A news item of the home screen came into view (NewsTapEvent is its tap). */
class NewsItemEvent(
    val title: String,
    val index: Int
) : VisibilityEvent(eventName = "news_visible") {

    override fun getParameters(): Map<String, Any?> = mapOf(
        "location" to "home_screen",
        "title" to title,
        "n" to (index + 1)
    )
}
