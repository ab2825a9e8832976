/*
 * Orders Marketing Cloud messages by UTC send date in ascending order; compareValues places a null
 * date first.
 */
package inbox

import com.salesforce.marketingcloud.messages.inbox.InboxMessage
import java.util.Comparator

class SendDateComparator : Comparator<InboxMessage> {
    override fun compare(inboxMessage: InboxMessage, inboxMessage2: InboxMessage): Int =
        compareValues(inboxMessage.sendDateUtc(), inboxMessage2.sendDateUtc())
}
