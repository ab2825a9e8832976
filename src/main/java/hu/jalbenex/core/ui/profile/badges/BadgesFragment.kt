/*
 * Displays the badge list and switches between a loading view, the list and an empty state, based
 * on view model states and error events. renderState starts loading on Idle, shows the loading
 * view on Loading, and on DataReady either fills the adapter or shows the empty state. The adapter
 * is a lateinit field set in onViewCreated, so the DataReady branch relies on that having run
 * first. Badges reload on Idle, on swipe-to-refresh and when the "BADGE_CONSENT_UPDATED" result
 * arrives. When the navigation arguments carry badge data, the first DataReady that finds that
 * badge opens the received-badge screen once.
 */
package hu.jalbenex.core.ui.profile.badges

import app.adapter.DelegatesAdapter
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import badge.ui.BadgeGroupDelegate
import badge.ui.BadgeGroupPredicate
import app.badges.ActionBadgesToReceivedABadge
import app.badges.BadgeDetailNavigator
import app.badges.BadgeState
import app.badges.PersonalConsentDialogHandler
import app.badges.PersonalConsentInfoHandler
import app.badges.BadgesFragmentArgs
import app.badges.BadgesViewModel
import app.badges.DataReady
import app.badges.Idle
import app.badges.Loading
import base.BaseFragment
import fuelamount.adapter.ItemDelegate
import app.ext.navigateSafe
import app.ext.observeResult
import app.ext.prepareSharedElement
import app.ext.setBottomBarVisible
import app.ext.trackScreenView
import hu.jalbenex.core.R
import app.ui.binding.FragmentBadgesBinding
import hu.jalbenex.core.domain.model.ScreenName
import hu.jalbenex.core.ui.profile.badges.received.ReceivedABadgeData
import app.di.AutoLoginModel as ListItem
import mvi.UiEvent
import mvi.injectViewModel

class BadgesFragment : BaseFragment<FragmentBadgesBinding, BadgeState, BadgesViewModel>(FragmentBadgesBinding::bind) {
    private val navArgs: BadgesFragmentArgs by navArgs()

    /**
     * Becomes true only when that navigation actually fires, so later DataReady states from
     * refreshes do not open the screen again.
     */
    private var receivedBadgeShown = false

    override val layoutId = R.layout.fragment_badges

    lateinit var badgeListAdapter: DelegatesAdapter<List<ListItem>>

    override fun handleEvent(event: UiEvent) {
        when (event) {
            is BadgesViewModel.ErrorEvent -> {
                binding.loadingView.root.isVisible = false
                binding.swipeRefresh.isRefreshing = false
                showEmptyState()
            }
            else -> super.handleEvent(event)
        }
    }

    override fun createViewModel(): BadgesViewModel = injectViewModel()

    override fun renderState(viewState: BadgeState) {
        when (viewState) {
            is Idle -> with(viewModel) { launchExclusive { loadBadges() } }
            is Loading -> {
                binding.loadingView.root.isVisible = true
            }

            is DataReady -> {
                binding.loadingView.root.isVisible = false
                binding.swipeRefresh.isRefreshing = false
                // An empty list is treated like an error and shows the empty state.
                if (viewState.badgeList.isNotEmpty()) {
                    binding.emptyStateContainer.isVisible = false
                    binding.badgeList.isVisible = true
                    badgeListAdapter.data = viewState.badgeList
                    // The whole list is rebound on every DataReady, with no diffing.
                    badgeListAdapter.notifyDataSetChanged()
                    // Open the received badge screen for the badge passed in the arguments
                    navArgs.data?.takeIf { !receivedBadgeShown }?.run {
                        // The match is looked up in viewModel.badges by loyaltyBadgeID. If nothing
                        // matches, the flag stays false and a later DataReady tries again. For
                        // example, args with ID "A" and pointsEarned 50 lead to
                        // ReceivedABadgeData(badge A, 50).
                        viewModel.badges?.find { it.loyaltyBadgeID == loyaltyBadgeID }?.let {
                            // Set before navigating, so a DataReady that arrives during the
                            // transition cannot trigger a second navigation.
                            receivedBadgeShown = true
                            findNavController()
                                .navigateSafe(
                                    ActionBadgesToReceivedABadge(
                                        ReceivedABadgeData(
                                            it,
                                            pointsEarned,
                                        ),
                                    ),
                                )
                        }
                    }
                } else {
                    showEmptyState()
                }
            }
        }
    }

    private fun showEmptyState() {
        binding.emptyStateContainer.isVisible = true
        binding.badgeList.isVisible = false
    }

    override fun onResume() {
        super.onResume()
        trackScreenView(ScreenName.BADGES)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        prepareSharedElement(view)

        setBottomBarVisible(visible = true)

        val personalizedConsentState = viewModel.persistentDataSource.customer
        // A null customer counts as not having accepted.
        val isPersonalizedConsentStateAccepted =
            personalizedConsentState?.isPersonalizedOffersConsentAccepted ?: false
        // The consent flag is read once here. Reloading after a consent change refreshes the
        // badges, but this delegate keeps the value it was built with.
        val badgeGroupDelegate = BadgeGroupDelegate(
            isPersonalizedConsentStateAccepted,
            BadgeDetailNavigator(this),
            PersonalConsentDialogHandler(this),
            PersonalConsentInfoHandler(this),
        )
        badgeListAdapter = DelegatesAdapter(
            ItemDelegate(
                R.layout.item_badge,
                BadgeGroupPredicate,
                badgeGroupDelegate,
            ),
        )

        binding.badgeList.adapter = badgeListAdapter

        // Pull-to-refresh uses the same load call as the Idle state.
        binding.swipeRefresh.setOnRefreshListener { with(viewModel) { launchExclusive { loadBadges() } } }

        // Reloads after the consent flow reports an update under this key.
        observeResult<Any>("BADGE_CONSENT_UPDATED", clearStored = false) {
            with(viewModel) { launchExclusive { loadBadges() } }
        }
    }
}
