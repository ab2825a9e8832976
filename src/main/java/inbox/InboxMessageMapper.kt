/*
 * Converts the Marketing Cloud inbox into the app's InboxMessage objects and hands them to the
 * view model. InboxMessageMapper sorts the messages by send date, oldest first, and maps each one
 * to id, subject, date, URL and read flag. It then passes the whole list to its callback.
 * InboxMessagesCallback sets ListMessages with that list as the new inbox state.
 */
package inbox

import com.salesforce.marketingcloud.messages.inbox.InboxMessageManager
import hu.jalbenex.core.domain.model.InboxMessage as HuInboxMessage

class InboxMessageMapper(
    private val callback: (List<HuInboxMessage>) -> Unit
) : (InboxMessageManager) -> Unit {

    override fun invoke(marketingCloudManager: InboxMessageManager) {
        marketingCloudManager.messages
            .sortedWith(SendDateComparator())
            .map { message ->
                HuInboxMessage(
                    message.id(),
                    message.subject(),
                    message.sendDateUtc(),
                    // a "ck_url" custom key takes precedence over the message URL
                    message.customKeys()?.get("ck_url") ?: message.url(),
                    message.read()
                )
            }.also(callback)
    }
}

class InboxMessagesCallback(
    private val viewModel: InboxViewModel
) : (List<HuInboxMessage>) -> Unit {

    override fun invoke(messages: List<HuInboxMessage>) {
        viewModel.setState(ListMessages(messages))
    }
}
