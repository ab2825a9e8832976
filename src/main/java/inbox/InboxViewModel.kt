/*
 * Inbox view model that starts in IdleState and holds the presenter used for loading.
 */
package inbox

import mvi.BaseViewModel

class InboxViewModel(
    val inboxPresenter: InboxPresenter
) : BaseViewModel<InboxState>(IdleState)
