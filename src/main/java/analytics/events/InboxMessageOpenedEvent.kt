/*
 * Builds the "inbox_message_opened" visibility event, with the opened message's title as its only
 * parameter.
 */
package analytics.events

import app.analytics2.VisibilityEvent

class InboxMessageOpenedEvent(val messageTitle: String) : VisibilityEvent("inbox_message_opened") {

  override fun getParameters(): Map<String, Any?> = mapOf("message_title" to messageTitle)
}
