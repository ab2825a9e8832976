package inbox

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import hu.jalbenex.core.ui.inbox.InboxFragment

// Pull to refresh on the inbox: asks the messages again.
class RefreshListener(private val fragment: InboxFragment) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        val viewModel = fragment.viewModel as InboxViewModel
        viewModel.launchExclusive { viewModel.loadInboxMessages() }
    }
}
