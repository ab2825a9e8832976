/*
 * Lists recent activities in a RecyclerView with pull-to-refresh, driven by the view model's
 * state. Loading shows the spinner and starts loadActivities. Loaded hides the spinners, drops
 * entries without an activity type and refills the adapter. Error hides the spinners and shows a
 * toast. Fields are injected in onCreate before super runs, and the view model comes from the
 * application's factory.
 */
package hu.jalbenex.core.ui.rewards.recentactivity

import adapter.RecentActivityDelegatesAdapter
import app.analytics2.HitBoxTracker
import app.core.CoreApplication
import app.adapters2.AdapterDelegateFactory
import base.BaseFragment
import app.ext.getCoreApplication
import app.ext.prepareSharedElement
import app.ext.setBottomBarVisible
import app.ext.trackScreenView
import hu.jalbenex.core.R
import hu.jalbenex.core.databinding.FragmentRecentActivityBinding
import hu.jalbenex.core.domain.model.ScreenName
import recent.RecentActivityViewModel
import recent.RecentActivityViewState

import android.view.View

import androidx.lifecycle.ViewModelProvider

import javax.inject.Inject

import android.os.Bundle

class RecentActivityFragment :
        BaseFragment<FragmentRecentActivityBinding, RecentActivityViewState, RecentActivityViewModel>(FragmentRecentActivityBinding::bind) {

    override val layoutId = R.layout.fragment_recent_activity

    override fun createViewModel() =
            context
                    ?.applicationContext
                    ?.let { c ->
                        val dataComponent = if (c is CoreApplication) c.component else null
                        val factory = dataComponent?.viewModelFactory()
                        factory?.let { ViewModelProvider(viewModelStore, factory, defaultViewModelCreationExtras).get(RecentActivityViewModel::class.java) }
                    }
                    ?: throw IllegalStateException(
                            "${BaseFragment::class.java.simpleName} should not be used without an Application that inherits from CoreApplication"
                    )

    override fun renderViewState(viewState: RecentActivityViewState) {
        when (viewState) {
            is RecentActivityViewState.Loaded -> {
                // For example, of five activities where two have a null activityType, three are
                // shown; if all are null, the list is empty and the empty view appears.
                val items = viewState.activities.filter { it.activityType != null }
                binding.loadingView.root.visibility = View.GONE
                binding.emptyView.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
                adapter.items = items
                // The whole list is redrawn because the item list is replaced at once rather than
                // changed item by item.
                adapter.notifyDataSetChanged()
                // This clears the refresh indicator that a swipe turned on.
                binding.swipeRefreshLayout.isRefreshing = false
            }
            RecentActivityViewState.Loading -> {
                binding.loadingView.root.visibility = View.VISIBLE
                val activityViewModel = viewModel as RecentActivityViewModel
                // The fetch is started from rendering, so every time Loading is rendered a load
                // begins.
                activityViewModel.launch { activityViewModel.loadActivities() }
            }
            is RecentActivityViewState.Error -> {
                binding.loadingView.root.visibility = View.GONE
                binding.swipeRefreshLayout.isRefreshing = false
                binding.toast.showErrorMessage(2132020011, null, null)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the @Inject fields are set before any restore
        // or view creation reads them.
        getCoreApplication().inject(this)
        super.onCreate(savedInstanceState)
    }

    @Inject lateinit var presenter: AdapterDelegateFactory

    @Inject lateinit var analyticsManager: HitBoxTracker

    /**
     * Lazy creation means the adapter reads presenter only at first use in onViewCreated, after
     * injection has happened.
     */
    private val adapter by lazy {
        RecentActivityDelegatesAdapter(presenter)
    }

    override fun onResume() {
        super.onResume()
        trackScreenView(ScreenName.RECENT_ACTIVITY)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The bottom bar is shown here, while the consent screen hides it.
        setBottomBarVisible(true)
        binding.recyclerView.adapter = adapter

        // The enter transition waits until the list is about to draw, so shared elements have
        // laid-out items. Returning true lets that draw go ahead.
        postponeEnterTransition()
        binding.recyclerView.viewTreeObserver.addOnPreDrawListener {
            startPostponedEnterTransition()
            true
        }

        binding.swipeRefreshLayout.setOnRefreshListener {
            // Refreshing is set on explicitly, and a later Loaded or Error render turns it off
            // again.
            binding.swipeRefreshLayout.isRefreshing = true
            val activityViewModel = viewModel as RecentActivityViewModel
            activityViewModel.launch {
                activityViewModel.loadActivities()
            }
        }

        prepareSharedElement(view)
    }
}
