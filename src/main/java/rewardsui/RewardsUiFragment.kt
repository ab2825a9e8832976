/*
 * Shows the challenges tab of the rewards screen from the state of the RewardsViewModel it shares
 * with its parent. Each new state goes through updateViewState, which rebuilds the adapter's list
 * or switches the pull-to-refresh spinner. States that arrive before the view exists are skipped,
 * and onViewCreated replays the current one. Taps on challenges open the punchcard or the details
 * screen, and pulling down forces a reload.
 */
package rewardsui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.navigation.fragment.findNavController
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.adapters2.ActiveChallengeItemMatcher
import app.adapters2.ChallengeClickListener
import app.adapters2.ChallengeRewardsDelegateInitializer
import app.adapters2.ErrorViewDelegates
import app.adapters2.MinigameDataPredicate
import app.adapters2.MinigameDelegateInitializer
import app.adapters2.RewardsChallengesHeaderMatcher
import app.adapters2.RewardsHeaderDelegateInit
import app.adapters2.ShimmerDelegates
import app.adapters2.createScratchCardDelegate
import app.ext.navigateSafe
import app.rewards.ActionRewardsToChallengeDetails
import app.rewards.ActionRewardsToPunchcard
import hu.jalbenex.core.data.network.model.loyalty.campaigns.CampaignViewType
import hu.jalbenex.core.data.network.model.loyalty.campaigns.minigame.Minigame
import app.rewards.LoadingState
import app.rewards.RewardsReadyState
import app.rewards.RewardsViewState
import app.rewards.ShimmerLoading
import app.rewards.SwipeRefreshLoading
import delegates.DelegatesAdapter
import fuelamount.adapter.ItemDelegate
import hu.jalbenex.core.R
import hu.jalbenex.core.domain.model.ActiveChallengeItem
import hu.jalbenex.core.domain.model.ChallengeItem
import hu.jalbenex.core.domain.model.ErrorView
import hu.jalbenex.core.domain.model.RewardsChallengesHeader
import hu.jalbenex.core.domain.model.RewardsBcmShimmerLoadingView
import hu.jalbenex.core.ui.rewards.BaseRewardsFragment
import hu.jalbenex.core.ui.minigame.MinigameFragment
import hu.jalbenex.core.ui.rewards.RewardsViewModel
import hu.jalbenex.core.util.analytics.event.BaseOfferEvent
import mvi.Variant
import mvi.coreViewModel
import rewards.ui.InfoCardCloseHandler
import rewards.ui.RewardImageLoader
import rewards.ui.ScratchCardClickHandler

/** The challenges tab of the rewards screen: the member's scratch card, minigames and active challenges; a tap opens the game or the challenge's details, and the header below them the completed ones. */
class RewardsUiFragment :
    BaseRewardsFragment<FragmentRewardsChallengesBinding>(FragmentRewardsChallengesBinding::bind),
    ChallengeClickListener {

    /**
     * Built on first use and kept by the fragment, so it outlives a destroyed view and is attached
     * again to each new list.
     */
    private val adapter by lazy {
        // Six delegates: active challenge rows, the scratch card delegate, minigames, the
        // completed challenges header, the back-end error and the loading shimmer.
        DelegatesAdapter<List<Any>>(
            ItemDelegate<Any, Any>(
                R.layout.rewards_active_challenge_list_item,
                { items, position -> ActiveChallengeItemMatcher.invoke(this, items, position) },
                { ChallengeRewardsDelegateInitializer(ChallengeImageReset, analyticsManager, this@RewardsUiFragment).invoke(this) }
            ),
            createScratchCardDelegate(analyticsManager, BaseOfferEvent.Location.rewards, 8f, ScratchCardClickHandler(this)),
            ItemDelegate<Any, Any>(R.layout.item_minigame, MinigameDataPredicate, MinigameDelegateInitializer { MinigameFragment.navigateToMinigame(this, it as Minigame) }),
            ItemDelegate<RewardsChallengesHeader, Any>(R.layout.item_rewards_header, RewardsChallengesHeaderMatcher, RewardsHeaderDelegateInit(InfoCardCloseHandler(this))),
            ErrorViewDelegates.createErrorDelegate(),
            ShimmerDelegates.createShimmerDelegate(),
        )
    }

    /**
     * Names the same layout that FragmentRewardsChallengesBinding.bind reads.
     */
    override val layoutId: Int
        get() = R.layout.fragment_rewards_challenges

    // Shared with the parent rewards fragment
    override fun createViewModel(): RewardsViewModel = coreViewModel(Variant.Parent.Default)

    /**
     * Null while the fragment has no view.
     */
    override fun getSwipeRefreshLayout(): SwipeRefreshLayout? = _binding?.challengesSwipeRefresh

    @SuppressLint("NotifyDataSetChanged")
    override fun updateViewState(viewState: RewardsViewState) {
        super.updateViewState(viewState)
        // Without a view the state is dropped here, and onViewCreated applies the current one
        // later.
        val swipeRefresh = _binding?.challengesSwipeRefresh ?: return
        when (viewState) {
            is RewardsReadyState -> {
                // When there is no challenges data, the list holds only the back-end error row.
                val model = viewState.rewardsPagerData?.loyaltyData?.challengesData
                // The scratch card and the minigames, the active challenges, then the header that opens the completed ones
                adapter.items = model?.let {
                    listOfNotNull(model.scratchCard) + model.minigameList + model.challenges.filter { it.active }.map(::ActiveChallengeItem) +
                        listOfNotNull(RewardsChallengesHeader(true, true).takeIf { model.challenges.any { !it.active } })
                } ?: listOf(ErrorView.REWARDS_BACKEND)
                // The whole list is replaced, so the full data set refresh is used.
                adapter.notifyDataSetChanged()
                swipeRefresh.isRefreshing = false
                // Pull-to-refresh is enabled only when the state says the internet is available.
                swipeRefresh.isEnabled = viewState.isInternetAvailable
            }
            is ShimmerLoading -> {
                // A first load replaces the list with a single shimmer row and blocks pulling
                // until it ends.
                swipeRefresh.isEnabled = false
                adapter.items = listOf(RewardsBcmShimmerLoadingView)
                adapter.notifyDataSetChanged()
            }
            is SwipeRefreshLoading -> {
                // A reload started by a pull keeps the current rows and only shows the spinner.
                swipeRefresh.isEnabled = true
                swipeRefresh.isRefreshing = true
            }
            is LoadingState -> swipeRefresh.isEnabled = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.challengesRecyclerView.adapter = adapter
        // A pull asks the shared view model for a forced reload, flagged as started by a swipe.
        binding.challengesSwipeRefresh.setOnRefreshListener {
            viewModel.refreshRewards(swipeToRefresh = true, forceRefresh = true)
        }
        analyticsManager.attachScrollListeners(binding.challengesRecyclerView, requireActivity())
        // Replays the latest state onto the new views, including one that arrived while there was
        // no view.
        viewState?.let { updateViewState(it) }
    }

    /**
     * Only the challenge's view type and id are used; the tapped view and its position are
     * ignored.
     */
    override fun onChallengeClick(challenge: ChallengeItem, view: View, adapterPosition: Int) {
        // A punchcard challenge opens its punchcard, as the dashboard's and the completed list's cards do
        val direction = if (challenge.viewType == CampaignViewType.Punchcard_view) ActionRewardsToPunchcard(challenge.id)
            else ActionRewardsToChallengeDetails(challenge.id)
        findNavController().navigateSafe(direction, null)
    }

    override fun scrollToTop() {
        // Does nothing while the fragment has no view.
        _binding?.challengesRecyclerView?.scrollToPosition(0)
    }

    /** A recycled card drops the previous challenge's image before the new one is bound. */
    private object ChallengeImageReset : RewardImageLoader {
        override fun invoke(imageView: ImageView) {
            imageView.setImageDrawable(null)
        }
    }
}
