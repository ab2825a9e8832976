/*
 * Displays the inbox messages and reacts to the inbox view model's states. Each start puts the
 * model into ErrorState, which this fragment renders as nothing, and then runs loadInboxMessages;
 * the states that follow toggle the empty view, the list and the swipe-refresh spinner. A pull to
 * refresh is handled by RefreshListener, which is given this fragment. The injected analytics and
 * marketing helpers are read only when a message list is rendered, where they are handed to the
 * item delegate.
 */
package hu.jalbenex.core.ui.inbox

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import app.adapters2.InboxItemDelegateInit
import app.adapters2.InboxMessageMatcher
import app.analytics2.AnalyticsManager
import app.di.MarketingCloudHelper
import app.ext.getCoreApplication
import app.ext.setBottomBarVisible
import app.ext.trackScreenView
import fuelamount.adapter.DelegatesAdapter
import fuelamount.adapter.ItemDelegate
import hu.jalbenex.core.R
import hu.jalbenex.core.databinding.FragmentInboxBinding
import hu.jalbenex.core.domain.model.ScreenName
import inbox.ErrorState
import inbox.IdleState
import inbox.InboxState
import inbox.InboxViewModel
import inbox.ListMessages
import inbox.LoadingState
import inbox.RefreshListener
import inbox.loadInboxMessages
import javax.inject.Inject
import mvi.getViewModel
import base.BaseFragment
import mvi.coreViewModel

open class InboxFragment : BaseFragment<FragmentInboxBinding, InboxState, InboxViewModel>(FragmentInboxBinding::bind) {

    @Inject
    lateinit var marketingCloudManager: MarketingCloudHelper
    @Inject
    lateinit var analyticsManager: AnalyticsManager

    override val layoutId = R.layout.fragment_inbox

    override fun createViewModel(): InboxViewModel = coreViewModel()

    override fun renderState(viewState: InboxState) = when (viewState) {
        is ErrorState -> Unit
        is LoadingState -> binding {
            // While loading, the empty view is shown in place of the list and any pull-to-refresh
            // spinner is stopped.
            emptyView.isVisible = true
            inboxRecyclerView.isVisible = false
            swipeRefresh.isRefreshing = false
        }
        is IdleState -> binding {
            emptyView.isVisible = false
            inboxRecyclerView.isVisible = false
        }
        is ListMessages -> binding {
            emptyView.isVisible = false
            inboxRecyclerView.isVisible = true
            swipeRefresh.isRefreshing = false

            // Each ListMessages state builds a fresh adapter and replaces the old one, so the list
            // shows exactly viewState.messages.
            inboxRecyclerView.adapter = DelegatesAdapter(
                ItemDelegate(R.layout.item_inbox_message, InboxMessageMatcher, InboxItemDelegateInit(analyticsManager, marketingCloudManager))
            ).apply {
                items = viewState.messages
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the lateinit fields are set before any rendering
        // reads them.
        getCoreApplication().inject(this@InboxFragment)
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        trackScreenView(ScreenName.INBOX)
    }

    override fun onStart() {
        super.onStart()
        viewModel {
            setState(ErrorState)
            launchExclusive { loadInboxMessages() }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setBottomBarVisible(true)
        binding {
            swipeRefresh.setOnRefreshListener(RefreshListener(this@InboxFragment))
        }

    }
}
