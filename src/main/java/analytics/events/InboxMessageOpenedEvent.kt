package analytics.events

import app.analytics2.VisibilityEvent

class InboxMessageOpenedEvent(val messageTitle: String) : VisibilityEvent("inbox_message_opened") {

  override val parameters: Map<String, Any?>
    get() = mapOf("message_title" to messageTitle)
}
