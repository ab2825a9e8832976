/*
 * Renders the coupons tab in Compose inside a view-based fragment that shares RewardsViewModel
 * with its parent. updateViewState copies each ready state into Compose state holders, and the
 * composables read them to choose between nothing, an error or the coupon grid. The grid reads the
 * filtered coupons and the selected offer types from the view model's flows. It shows offer type
 * chips, and shows the consent card when no coupon on display is a special offer. Pull to refresh
 * and an accepted consent both ask the view model for fresh rewards, which come back as a new
 * ready state.
 */
package hu.jalbenex.core.ui.rewards.coupons

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridItemSpan
import androidx.compose.foundation.lazy.staggeredgrid.itemsIndexed
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.navigation.fragment.NavHostFragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.coupon.ui3.ConsentBanner
import app.coupon.ui3.CONTENT_WIDTH
import app.coupon.ui3.CouponCard
import app.rewards.OfferPriorityComparator
import app.rewards.RewardsReadyState
import app.rewards.RewardsViewState
import app.rewards.SwipeRefreshLoading
import app.ui.PullToRefreshContainer
import app.ui.binding.FragmentCouponsBinding
import app.ui.nav.NavigationActions
import compose.stringResource
import hu.jalbenex.core.data.network.model.loyalty.OfferType
import hu.jalbenex.core.domain.model.CouponItem
import hu.jalbenex.core.domain.model.LoyaltyData
import hu.jalbenex.core.ui.compose.component.common.ListErrorType
import hu.jalbenex.core.ui.rewards.BaseRewardsFragment
import hu.jalbenex.core.ui.rewards.RewardsViewModel
import mvi.Variant
import mvi.coreViewModel
import theme.AppTheme

/**
 * The coupons tab of the rewards screen: the member's coupons in a grid, filter chips by offer type when there is
 * more than one, pull to refresh, and an error in place of the grid when the loyalty data could not be loaded.
 */
class RewardsCouponsFragment : BaseRewardsFragment<FragmentCouponsBinding>(FragmentCouponsBinding::bind) {

    /** The loyalty data last shown; null until the rewards are loaded, or when they could not be. */
    private val loyaltyState = mutableStateOf<LoyaltyData?>(null)

    /** Whether the rewards were loaded at least once, so that a missing loyalty data is an error. */
    private val loadedState = mutableStateOf(false)

    /**
     * True from a SwipeRefreshLoading state until the next ready state; it drives the pull to
     * refresh indicator.
     */
    private val refreshingState = mutableStateOf(false)

    /** Whether the personalised offers consent card is shown above the coupons when none of them is personalised. */
    private val consentCardState = mutableStateOf(false)

    override val layoutId: Int
        get() = 2131558662

    // Shared with the parent rewards fragment
    override fun createViewModel(): RewardsViewModel = coreViewModel(Variant.Parent.Default)

    /**
     * There is no view-based swipe layout: pulling to refresh is handled by PullToRefreshContainer
     * inside the composition.
     */
    override fun getSwipeRefreshLayout(): SwipeRefreshLayout? = null

    /** Tells the rewards screen that this tab's data was refreshed. */
    fun onRefresh() {
        viewModel.emitEvent(RewardsViewModel.RewardsRefreshedEvent)
    }

    override fun updateViewState(viewState: RewardsViewState) {
        super.updateViewState(viewState)
        when (viewState) {
            is RewardsReadyState -> {
                // A ready state without pager data still sets loadedState, so CouponsContent shows
                // the back end error instead of staying blank.
                val loyaltyData = viewState.rewardsPagerData?.loyaltyData
                loyaltyState.value = loyaltyData
                loadedState.value = true
                refreshingState.value = false
                if (loyaltyData != null) {
                    // The full list is stored on the view model. Only the result of
                    // filterCouponsByOfferType is shown, so the grid lists the coupons that pass
                    // the current offer type filter.
                    viewModel.coupons = loyaltyData.couponData
                    viewModel.showCoupons(viewModel.filterCouponsByOfferType(loyaltyData.couponData))
                }
            }
            is SwipeRefreshLoading -> refreshingState.value = true
            else -> Unit
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val composeView = binding.composeView
        // The composition is disposed with the fragment's view tree, not with the fragment, so it
        // is rebuilt each time the view is recreated.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        // The card's first visibility comes from isRewardsDataStale, read each time the view is
        // created. After that, only closing the card or accepting the consent changes it.
        consentCardState.value = viewModel.isRewardsDataStale()
        composeView.setContent {
            RewardsCouponsTab()
        }
        // The consent screen leaves its answer on this destination's saved state
        NavHostFragment.findNavController(this).currentBackStackEntry?.savedStateHandle
            ?.getLiveData<String>("KEY_PERSONAL_CONSENT_ACCEPTED")
            ?.observe(viewLifecycleOwner) {
                // An accepted consent hides the card and forces a refresh, so that personalised
                // coupons can appear.
                consentCardState.value = false
                viewModel.refreshRewards(forceRefresh = true)
            }
    }

    override fun scrollToTop() {
        // The grid keeps its own scroll state; a new composition starts at the top
    }

    /** Opens the personalised offers consent from its card. */
    fun navigateToPersonalizedConsentModal() {
        NavigationActions.navigate(2131362037, NavHostFragment.findNavController(this), null)
    }

    /** Closing the consent card hides it until the configured number of days has passed. */
    fun closeConsentCard() {
        consentCardState.value = false
        // The state change hides the card only for this view. The saved time, in epoch
        // milliseconds, is kept in persistentDataSource for later visits.
        viewModel.persistentDataSource.lastSpecialOffersInfoCardDismissedDateTime = System.currentTimeMillis()
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun RewardsCouponsTab() {
        val refreshState = rememberPullToRefreshState()
        // Pulling refreshes rewards together with challenges and offers; the indicator follows
        // refreshingState, which updateViewState sets.
        PullToRefreshContainer(
            onRefresh = { viewModel.refreshRewards(refreshChallenges = true, refreshOffers = true) },
            isRefreshing = refreshingState.value,
            modifier = Modifier.fillMaxSize().background(AppTheme.colors.backgroundPrimary),
            refreshState = refreshState,
        ) {
            CouponsContent(loyaltyState.value)
        }
    }

    @Composable
    private fun CouponsContent(loyaltyData: LoyaltyData?) {
        when {
            // Before the first ready state nothing is drawn. After it, missing loyalty data shows
            // the back end error, and loyalty data with no coupons shows the coupon error.
            loyaltyData == null -> if (loadedState.value) ListErrorState(ListErrorType.BACK_END)
            loyaltyData.couponData.isEmpty() -> ListErrorState(ListErrorType.COUPON)
            else -> CouponGrid(loyaltyData.couponData)
        }
    }

    @Composable
    private fun CouponGrid(allCoupons: List<CouponItem>) {
        // These flows hold the filtered coupons and the chosen offer types, while allCoupons is
        // the unfiltered list from the loyalty data.
        val coupons by viewModel.couponsFlow.collectAsState()
        val selectedOfferTypes by viewModel.offerTypeFlow.collectAsState()
        // Each offer type with the number of its coupons, in the order of their priority
        val offerTypes = allCoupons.mapNotNull { it.offerType }.sortedWith(OfferPriorityComparator()).groupingBy { it }.eachCount().toList()
        LazyVerticalStaggeredGrid(
            columns = StaggeredGridCells.Adaptive(CONTENT_WIDTH.dp),
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(top = 16.dp, bottom = 112.dp),
            horizontalArrangement = Arrangement.Center,
        ) {
            // Chips appear only when there are at least two offer types to choose between.
            if (offerTypes.size > 1) {
                item(span = StaggeredGridItemSpan.FullLine) {
                    OfferTypeChips(offerTypes, selectedOfferTypes)
                }
            }
            // No personalised offer among the coupons: the consent card asks for them
            if (coupons.none { it.isSpecialOffer }) {
                item(span = StaggeredGridItemSpan.FullLine) {
                    Column {
                        // The grid is reached only when the loyalty data has coupons, so an empty
                        // list here means the filtered flow holds none.
                        if (coupons.isEmpty()) NoCouponsText()
                        if (consentCardState.value) {
                            ConsentBanner(
                                onLinkPress = { navigateToPersonalizedConsentModal() },
                                onClosePress = { closeConsentCard() },
                                modifier = Modifier.padding(horizontal = 16.dp),
                            )
                        }
                    }
                }
            }
            // index is the coupon's position in the filtered list, not in allCoupons.
            itemsIndexed(coupons) { index, coupon ->
                CouponCard(
                    offer = coupon,
                    onPress = CouponClickAction(this@RewardsCouponsFragment, coupon, index),
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                )
            }
        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun OfferTypeChips(offerTypes: List<Pair<OfferType, Int>>, selectedOfferTypes: List<OfferType>) {
        // The chip row scrolls sideways when the chips are wider than the screen.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .horizontalScroll(rememberScrollState())
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // A type with 3 coupons is labelled with its text followed by " (3)". The chip is
            // selected while its type is in selectedOfferTypes.
            offerTypes.forEach { offerTypeAndCount ->
                FilterChip(
                    selected = offerTypeAndCount.first in selectedOfferTypes,
                    onClick = OfferTypeLaunchAction(this@RewardsCouponsFragment, offerTypeAndCount),
                    label = { Text("${stringResource(offerTypeAndCount.first.copyKey)} (${offerTypeAndCount.second})") },
                )
            }
        }
    }

    @Composable
    private fun NoCouponsText() {
        Text(
            text = stringResource(2132017835),
            modifier = Modifier.padding(16.dp),
            color = AppTheme.colors.paragraphs,
        )
    }

    @Composable
    private fun ListErrorState(errorType: ListErrorType) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(32.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            Image(painter = painterResource(errorType.icon), contentDescription = null)
            Text(text = stringResource(errorType.title), color = AppTheme.colors.textPrimary)
            // The description line appears only for error types that have one.
            errorType.description?.let {
                Text(text = stringResource(it), color = AppTheme.colors.paragraphs)
            }
        }
    }

    companion object {

        @JvmStatic
        fun trackCouponClick(fragment: RewardsCouponsFragment, item: CouponItem, index: Int) {
            // The last argument is true when the coupon has a non-empty code, and false when the
            // code is null or empty.
            fragment.trackOfferEvent(item.getOfferTypeForAnalytics(), item.title, item.id, index, !item.code.isNullOrEmpty())
        }
    }
}
