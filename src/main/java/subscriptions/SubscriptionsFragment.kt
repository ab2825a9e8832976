/*
 * Shows owned and available subscriptions in one list and routes into their details. View states
 * from the RewardsViewModel rebuild the adapter items and drive the pull-to-refresh control, and a
 * pull calls loadAllSubscriptions. Section taps and OpenSubscriptionDetail events go through
 * openSubscription, while coupon taps go through OfferTapHandler straight to the detail navigator.
 */
package subscriptions

import app.adapter.DelegatesAdapter
import app.adapters2.ErrorViewDelegates
import app.adapters2.ShimmerDelegates
import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ext.navigateIfNotSelf
import app.ext.navigateSafe
import hu.jalbenex.core.R
import hu.jalbenex.core.databinding.FragmentRewardsSubscriptionsBinding
import hu.jalbenex.core.domain.model.ErrorView
import hu.jalbenex.core.domain.model.RewardsSubscriptionsShimmerLoadingView
import hu.jalbenex.core.domain.model.dashboard.AvailableSubscriptionLabel
import hu.jalbenex.core.domain.model.dashboard.MySubscriptionLabel
import hu.jalbenex.core.domain.model.subscription.SubscriptionItem
import hu.jalbenex.core.ui.rewards.BaseRewardsFragment
import hu.jalbenex.core.ui.rewards.RewardsViewModel
import hu.jalbenex.core.ui.subscription.subscriptionDetail.SubscriptionDetailFragment
import java.io.Serializable
import app.di.AutoLoginModel
import mvi.UiEvent
import mvi.ViewModelScope
import mvi.coreViewModel
import app.rewards.LoadingState
import app.rewards.RewardsReadyState as ReadyState
import app.rewards.RewardsViewState
import app.rewards.ShimmerLoading
import app.rewards.ActionRewardsToSubscriptionOnboarding as SubscriptionOnboardingAction
import app.rewards.SwipeRefreshLoading
import app.subscription.delegates.ActiveSubscriptionsSection

class SubscriptionsFragment : BaseRewardsFragment<FragmentRewardsSubscriptionsBinding>(
    FragmentRewardsSubscriptionsBinding::bind
) {

    /**
     * Lazy, so OfferTapHandler(this) and analyticsManager are taken on first use rather than
     * during construction.
     */
    val adapter: DelegatesAdapter<List<AutoLoginModel>> by lazy {
        DelegatesAdapter(
            ActiveSubscriptionsSectionDelegate(::openSubscription),
            SubscriptionActiveCouponDelegate(OfferTapHandler(this), analyticsManager),
            LabelDelegate(),
            ErrorViewDelegates.createErrorDelegate(),
            ShimmerDelegates.createShimmerDelegate(),
        )
    }

    override fun createViewModel(): RewardsViewModel =
        coreViewModel<RewardsViewModel>(ViewModelScope.ParentFragment.Default)

    /**
     * Passes no view, so openSubscription shows onboarding or navigates with a bundle; other
     * events go to the base class.
     */
    override fun handleEvent(event: UiEvent) {
        if (event is RewardsViewModel.OpenSubscriptionDetail) {
            openSubscription(event.subscriptionItem, null)
        } else {
            super.handleEvent(event)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            subscriptionsRecyclerView.adapter = adapter
            pullLayout.setOnRefreshListener {
                viewModel.loadAllSubscriptions()
            }

            // hold the enter transition until the list is about to be drawn
            postponeEnterTransition()
            // Returning true lets each draw proceed; the listener is never removed, so it runs on
            // every pre-draw.
            subscriptionsRecyclerView.viewTreeObserver.addOnPreDrawListener {
                startPostponedEnterTransition()
                true
            }

            analyticsManager.attachScrollListeners(subscriptionsRecyclerView, requireActivity())
        }
    }

    /**
     * Every branch that changes items replaces the whole list, so a full reload is used.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun updateViewState(viewState: RewardsViewState) {
        super.updateViewState(viewState)

        when (viewState) {
            // Loading only disables the list; items stay as they were.
            LoadingState -> {
                binding.subscriptionsRecyclerView.isEnabled = false
            }

            is ReadyState -> {
                // Null pager data or null loyalty data both yield a single backend error row.
                if (viewState.rewardsPagerData?.loyaltyData == null) {
                    adapter.items = listOf(ErrorView.REWARDS_BACKEND)
                } else {
                    // Groups appear only when non-empty, label first; owned subscriptions become
                    // one section item, available ones separate rows. Two owned and three
                    // available give six items, and both empty give none.
                    adapter.items = buildList {
                        if (viewModel.subscriptions.isNotEmpty()) {
                            add(MySubscriptionLabel)
                            add(ActiveSubscriptionsSection(viewModel.subscriptions))
                        }
                        if (viewModel.activeSubscriptions.isNotEmpty()) {
                            add(AvailableSubscriptionLabel)
                            addAll(viewModel.activeSubscriptions)
                        }
                    }
                }

                // reloading recycler view
                adapter.notifyDataSetChanged()

                // Stops the spinner; the last assignment wins, so pulling stays enabled only while
                // isInternetAvailable is true.
                binding.pullLayout.isRefreshing = false
                binding.pullLayout.isEnabled = true
                binding.pullLayout.isEnabled = viewState.isInternetAvailable
            }

            is ShimmerLoading -> {
                // Pulling is blocked while one placeholder row replaces the list.
                binding.pullLayout.isEnabled = false

                adapter.items =
                    listOf(RewardsSubscriptionsShimmerLoadingView)

                // reloading recycler view
                adapter.notifyDataSetChanged()
            }

            is SwipeRefreshLoading -> {
                // Keeps the current items and just shows the spinner.
                binding.pullLayout.isEnabled = true
                binding.pullLayout.isRefreshing = true
            }
        }

    }

    /**
     * Onboarding wins while its first-display flag is set, even if a view is given. Otherwise a
     * view uses the detail navigator, and no view means navigating by destination id with the item
     * in a bundle under "subscription".
     */
    fun openSubscription(sub: SubscriptionItem, view: View?) {
        when {
            persistentDataSource.isSubscriptionOnboardingFirstDisplay -> {
                findNavController().navigateSafe(
                    SubscriptionOnboardingAction(sub)
                )
            }
            view != null -> {
                SubscriptionDetailFragment.Navigator.open(
                    this, sub, view
                )
            }
            else -> {
                val navController = findNavController()
                val bundle = Bundle()
                // The check is on SubscriptionItem's class, not on sub, so the branch is fixed per
                // type: Parcelable first, Serializable next, and a type that is neither throws
                // UnsupportedOperationException before any navigation.
                if (Parcelable::class.java.isAssignableFrom(SubscriptionItem::class.java)) {
                    bundle.putParcelable("subscription", sub as Parcelable)
                } else {
                    if (!Serializable::class.java.isAssignableFrom(SubscriptionItem::class.java)) {
                        throw UnsupportedOperationException(
                            SubscriptionItem::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                        )
                    }
                    bundle.putSerializable("subscription", sub)
                }
                navController.navigateIfNotSelf(
                    R.id.subscriptionDetailFragment, bundle
                )
            }
        }
    }

    /**
     * requireView throws if no view exists.
     */
    override fun getSwipeRefreshLayout(): SwipeRefreshLayout? = requireView().findViewById(R.id.pullLayout)

    override fun scrollToTop() {

        // Null-safe on _binding, so it does nothing when no view is bound.
        _binding?.subscriptionsRecyclerView?.scrollToPosition(0)
    }

    override val layoutId: Int get() = R.layout.fragment_rewards_subscriptions
}
