/*
 * Shows the rewards tier benefits list and keeps its swipe-to-refresh host in step with each
 * RewardsViewState passed to updateViewState. That method stores the state and then installs a new
 * DelegatesAdapter that fits it: one error row when loyalty data is missing, tier cards followed
 * by a button row when ready, or a shimmer placeholder while loading. Swipes ask the view model
 * for a forced refresh, and scrollToTop resets the list to its first row.
 */
package app.rewards.tierbenefits

import app.ext.navigateSafe
import delegates.DelegatesAdapter
import android.os.Bundle
import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.navigation.fragment.findNavController
import hu.jalbenex.core.domain.model.ErrorView
import hu.jalbenex.core.domain.model.RewardsBenefitsButtonModel
import hu.jalbenex.core.domain.model.RewardsTierBenefitsShimmerLoadingView
import hu.jalbenex.core.domain.model.TierLevel
import hu.jalbenex.core.ui.rewards.BaseRewardsFragment
import hu.jalbenex.core.ui.rewards.RewardsViewModel
import hu.jalbenex.core.util.analytics.event.BaseOfferEvent
import app.ui.binding.FragmentRewardsTierBenefitsBinding
import app.rewards.LoadingState
import app.rewards.RewardsReadyState
import app.rewards.RewardsViewState
import app.rewards.ShimmerLoading
import app.rewards.SwipeRefreshLoading
import app.rewards.TabClickListener
import app.adapters2.ErrorViewDelegates
import app.adapters2.ShimmerDelegates
import mvi.Variant
import mvi.coreViewModel

class RewardsTierBenefitsFragment :
    BaseRewardsFragment<FragmentRewardsTierBenefitsBinding>(FragmentRewardsTierBenefitsBinding::bind) {

    override val layoutId: Int get() = 2131558666

    override fun createViewModel(): RewardsViewModel = coreViewModel(Variant.Parent.Default)

    /**
     * requireView throws if the fragment has no view, so this is only usable while the view
     * exists.
     */
    override fun getSwipeRefreshLayout(): SwipeRefreshLayout? = requireView().findViewById(2131364021)

    override fun updateViewState(viewState: RewardsViewState) {
        this.viewState = viewState

        when (viewState) {
            // Full loading leaves the current list in place and only turns off pull-to-refresh.
            LoadingState -> binding.refreshHost.isEnabled = false
            is RewardsReadyState -> {
                val loyaltyData = viewState.rewardsPagerData?.loyaltyData
                // A null rewardsPagerData or a null loyaltyData both end here, shown as a single
                // REWARDS_BACKEND error row.
                if (loyaltyData == null) {
                    val adapter = DelegatesAdapter<List<Any>>(ErrorViewDelegates.createErrorDelegate())

                    binding.tierBenefitsRecyclerView.adapter = adapter
                    adapter.items = listOf(ErrorView.REWARDS_BACKEND)
                } else {
                    // When no current tier is given, the delegates are built for Tier_Level_1.
                    val tierLevel: TierLevel = viewState.rewardsPagerData?.currentTier ?: TierLevel.Tier_Level_1
                    // A coupon tap first records an offer event, including whether the coupon has
                    // a non-empty code. It then asks the parent to switch to that coupon's id; if
                    // the parent is not a TabClickListener, only the event is sent.
                    val adapter = DelegatesAdapter<List<Any>>(
                        delegateProvider.createTierDelegate(analyticsManager, tierLevel) { couponItem, _, index ->
                            trackOfferEvent(
                                BaseOfferEvent.OfferType.tier_benefit,
                                couponItem.title,
                                couponItem.id,
                                index,
                                !couponItem.code.isNullOrEmpty()
                            )
                            (parentFragment as? TabClickListener)?.onTabClick(
                                couponItem.id,
                                true,
                                null
                            )
                        },
                        delegateProvider.createTierItemDelegate(tierLevel) {
                            // The button row opens a fixed destination with no arguments through
                            // navigateSafe.
                            findNavController().navigateSafe(
                                2131362041,
                                null,
                                null,
                                null
                            )
                        }
                    )

                    binding.tierBenefitsRecyclerView.adapter = adapter
                    // The button model is appended after the benefits, so it is always the last
                    // row; three benefits give four items.
                    adapter.items = loyaltyData.tierBenefitsData + RewardsBenefitsButtonModel
                }

                // Any swipe spinner is stopped. Of the two assignments below, the later one
                // decides, so refresh is enabled only when the state reports internet.
                binding.refreshHost.isRefreshing = false
                binding.refreshHost.isEnabled = true
                binding.refreshHost.isEnabled = viewState.isInternetAvailable
            }
            is ShimmerLoading -> {
                // A new adapter holding one shimmer placeholder replaces whatever list was shown.
                DelegatesAdapter<List<Any>>(ShimmerDelegates.createShimmerDelegate()).apply {
                    items = listOf(RewardsTierBenefitsShimmerLoadingView)
                    binding.tierBenefitsRecyclerView.adapter = this
                }
                binding.refreshHost.isEnabled = false
            }
            is SwipeRefreshLoading -> {
                // Swipe loading keeps the current list and only shows the refresh spinner.
                binding.refreshHost.isEnabled = true
                binding.refreshHost.isRefreshing = true
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.refreshHost.setOnRefreshListener {
            // swipeToRefresh marks the request as coming from the gesture, and forceRefresh asks
            // for fresh data.
            viewModel.refreshRewards(swipeToRefresh = true, forceRefresh = true)
        }

        analyticsManager.attachScrollListeners(
            binding.tierBenefitsRecyclerView,
            requireActivity()
        )
    }

    override fun scrollToTop() {
        // The safe calls on the nullable binding make this do nothing once the view binding is
        // gone.
        _binding?.tierBenefitsRecyclerView?.scrollToPosition(0)
    }
}
