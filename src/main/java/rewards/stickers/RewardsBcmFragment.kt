/*
 * Shows a sticker campaign's rewards in a recycler view with swipe-to-refresh, driven by the
 * states that the shared RewardsViewModel passes to updateViewState. A ready state rebuilds the
 * list as the sticker followed by its redeem options, or as a single backend error row when there
 * is no sticker. It also records the campaign id that the redeem click handler reads later.
 * Loading states either toggle the refresh control or replace the list with one shimmer
 * placeholder row.
 */
package rewards.stickers

import app.adapter.DelegatesAdapter
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.rewards.RewardsReadyState
import app.rewards.RewardsViewState
import app.rewards.SwipeRefreshLoading
import app.rewards.LoadingState
import app.rewards.ShimmerLoading
import hu.jalbenex.core.R
import hu.jalbenex.core.databinding.FragmentRewardsBcmBinding
import hu.jalbenex.core.domain.model.ErrorView
import hu.jalbenex.core.domain.model.RewardsBcmShimmerLoadingView
import hu.jalbenex.core.ui.rewards.BaseRewardsFragment
import hu.jalbenex.core.ui.rewards.RewardsViewModel
import mvi.Variant
import mvi.coreViewModel

class RewardsBcmFragment : BaseRewardsFragment<FragmentRewardsBcmBinding>(FragmentRewardsBcmBinding::bind) {

    /**
     * Built on first use; both click handlers keep a reference to this fragment.
     */
    private val adapter by lazy {
        DelegatesAdapter<List<Any>>(*rewardsBcmDelegates(RedeemOptionClickHandler(this), StickerRulesLinkHandler(this)))
    }
    /**
     * Empty until a ready state with a sticker arrives, and unchanged by later states that have no
     * sticker.
     */
    var campaignId: String = ""

    override val layoutId: Int
        get() = R.layout.fragment_rewards_bcm

    // Shared with the parent fragment; the factory comes from the CoreApplication injector
    override fun createViewModel(): RewardsViewModel =
        coreViewModel<RewardsViewModel>(Variant.Parent.Default) { it.injector.bcmRewardsViewModelFactory }

    override fun getSwipeRefreshLayout(): SwipeRefreshLayout? = bcmSwipeRefreshLayout

    /**
     * Looked up on every access through requireView, so it throws if the fragment has no view.
     */
    private val bcmSwipeRefreshLayout: SwipeRefreshLayout?
        get() = requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)

    @SuppressLint("NotifyDataSetChanged")
    override fun updateViewState(viewState: RewardsViewState) {
        this.viewState = viewState
        with(binding) {
            when (viewState) {
                is RewardsReadyState -> {
                    // A null at any step of the chain gives a null sticker and the error row.
                    val sticker = viewState.rewardsPagerData?.loyaltyData?.stickerData?.sticker

                    adapter.items = when {
                        sticker == null -> listOf(ErrorView.REWARDS_BACKEND)
                        else -> {
                            // The sticker is the first row, so a sticker with 3 redeem options
                            // produces 4 items.
                            listOf(sticker) + sticker.redeemOptionsList
                        }
                    }

                    if (sticker != null) {
                        campaignId = sticker.campaignId
                    }
                    // The whole list is redrawn, which is why the lint warning is suppressed.
                    adapter.notifyDataSetChanged()

                    swipeRefresh.isRefreshing = false
                    swipeRefresh.isEnabled = true
                    // The final enabled value follows connectivity, so pull-to-refresh is off
                    // while offline.
                    swipeRefresh.isEnabled = viewState.isInternetAvailable
                }

                is ShimmerLoading -> {
                    // Refreshing is blocked while the placeholder replaces the list.
                    swipeRefresh.isEnabled = false

                    adapter.items = listOf(RewardsBcmShimmerLoadingView)
                    adapter.notifyDataSetChanged()
                }

                is SwipeRefreshLoading -> {
                    // The current rows stay visible while the spinner shows.
                    swipeRefresh.isEnabled = true
                    swipeRefresh.isRefreshing = true
                }

                is LoadingState -> {
                    // Only the refresh control changes here; the rows are left as they were.
                    swipeRefresh.isEnabled = false
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            stickersRecyclerView.adapter = adapter
            // The listener receives this fragment and reacts to pull gestures.
            swipeRefresh.setOnRefreshListener(RefreshListener(this@RewardsBcmFragment))
            analyticsManager.attachScrollListeners(stickersRecyclerView, requireActivity())
        }
    }

    override fun scrollToTop() {
        // Does nothing when the view binding has already been cleared.
        _binding?.stickersRecyclerView?.scrollToPosition(0)
    }
}
