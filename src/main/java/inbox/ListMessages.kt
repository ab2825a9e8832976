/*
 * Inbox state carrying the messages that InboxMessagesCallback delivers.
 */
package inbox

import hu.jalbenex.core.domain.model.InboxMessage as HuInboxMessage

data class ListMessages(val messages: List<HuInboxMessage>) : InboxState()
