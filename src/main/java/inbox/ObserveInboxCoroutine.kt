/*
 * Requests inbox messages on the IO dispatcher. The results reach the view model's state only
 * through the mapper's callback, not as a return value.
 */
package inbox

import kotlinx.coroutines.withContext
import mvi.IoDispatcher

suspend fun InboxViewModel.loadInboxMessages() {
    with(inboxPresenter) {
        withContext(IoDispatcher) {
            marketingCloudManager.requestInboxMessages(InboxMessageMapper(InboxMessagesCallback(this@loadInboxMessages)))
        }
    }
}
