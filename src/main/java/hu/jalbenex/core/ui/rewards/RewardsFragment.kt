/*
 * Shows the rewards screen as a tabbed pager and drives it from the view model's states, deep
 * links and navigation arguments. onCreate settles a one-shot start destination and toast. render
 * then hands each state to a handler. A loading state copies the requested coupon, tier benefit or
 * subscription into the view model and asks for a refresh. A ready state rebuilds the pager only
 * when the tab labels change, selects the start tab once and reloads any part that is not valid.
 * The view model's offerTypeFilters and loyaltyTier carry the tab setup and the current page
 * across view recreation, while anchorView links a tab click to the later navigation in
 * openReward.
 */
package hu.jalbenex.core.ui.rewards

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.analytics2.HitBoxTracker
import base.BaseFragment
import app.ui.callbacks2.PresentationMarker
import com.google.android.material.tabs.TabLayoutMediator
import app.core.FinishCallback
import app.core.FinishListenerRegistry
import app.core.ToggleListener
import app.ext.getCoreApplication
import app.ext.applyEdgeMargins
import app.ext.navigateSafe
import app.ext.navigateWithOptionalElement
import app.ext.observeNetworkChanges
import app.ext.observeResult
import app.ext.setBottomBarVisible
import app.ext.sharedElementTransition
import app.ext.trackScreenView
import hu.jalbenex.core.R
import hu.jalbenex.core.databinding.FragmentRewardsBinding
import hu.jalbenex.core.domain.model.RewardsPagerData
import hu.jalbenex.core.domain.model.ScreenName
import hu.jalbenex.core.util.analytics.event.ConsentChangedEvent
import hu.jalbenex.core.util.analytics.event.OfferListViewEvent
import javax.inject.Inject
import kotlin.jvm.internal.Ref
import mvi.UiEvent
import mvi.coreViewModel
import app.rewards.ActionRewardsToCouponDetail
import app.rewards.FraudCheckHandler
import app.rewards.FraudResultHandler
import app.rewards.RewardsAction
import app.rewards.LoadingState
import app.rewards.OfferPageChangeListener
import app.rewards.PageScrollListener
import rewards.PartnerOfferExpiredListener
import app.rewards.PositionChangedListener
import app.rewards.PostCouponsAction
import app.rewards.PostponedEnterTransitionListener
import app.rewards.RewardsFragmentArgs
import app.rewards.RewardsLoadTask
import app.rewards.RewardsPagerAdapter
import app.rewards.RewardsReadyState
import app.rewards.RewardsViewState
import app.rewards.SelectTabTask
import app.rewards.ShimmerLoading
import app.rewards.SwipeRefreshLoading
import app.rewards.TabClickListener
import app.rewards.TabConfigurator

class RewardsFragment :
    BaseFragment<FragmentRewardsBinding, RewardsViewState, RewardsViewModel>(
        FragmentRewardsBinding::bind
    ),
    TabClickListener,
    PositionChangedListener,
    ToggleListener,
    PresentationMarker,
    FinishCallback {

    /**
     * Replaced on every showPager call, but it is set on the pager only when the tab labels have
     * changed.
     */
    lateinit var adapter: RewardsPagerAdapter

    private var tabMediator: TabLayoutMediator? = null

    private var offerPageCallback: OfferPageChangeListener? = null

    /**
     * startDestination holds one of the START_DESTINATION_* codes. handleReady reads it once and
     * then sets it to null.
     */
    private val navArgs: RewardsFragmentArgs by navArgs()

    @Inject
    lateinit var analyticsManager: HitBoxTracker

    private var startDestination: String? = null
    /**
     * Holds the view from the last tab click so openReward can run a shared-element transition
     * from it. It is null for deep-link opens.
     */
    private var anchorView: View? = null
    private var pendingToastResId: Int? = null
    /**
     * Created as a field initializer because activity-result launchers must be registered before
     * the fragment is created.
     */
    val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), FraudResultHandler(this))
    private val couponHandler = FraudCheckHandler(this)

    /**
     * Called on network changes. It toggles the toolbar's left icon and re-emits a ready state, so
     * render runs again with the view model's updated connectivity flag.
     */
    override fun onToggled(enabled: Boolean) {
        binding.toolbar.leftIcon.isEnabled = enabled
        with(viewModel) {
            isInternetAvailable = enabled
            val state = state
            if (state is RewardsReadyState) {
                setState(
                    RewardsReadyState(
                        rewardsPagerData = state.rewardsPagerData,
                        isInternetAvailable = state.isInternetAvailable,
                        loyaltyIsValid = state.loyaltyIsValid,
                        telleTixAreValid = state.telleTixAreValid
                    )
                )
            }
        }
    }

    override val layoutId: Int = R.layout.fragment_rewards

    override fun createViewModel(): RewardsViewModel = coreViewModel()

    override fun render(viewState: RewardsViewState) {
        with(viewState) {
            when (this) {
                is RewardsReadyState -> handleReady(this)
                is LoadingState -> handleLoading()
                is SwipeRefreshLoading -> this.rewardsPagerData?.let { showPager(it) }
                is ShimmerLoading -> this.rewardsPagerData?.let { showPager(it) }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so that analyticsManager is set before any
        // base-class setup runs.
        getCoreApplication().inject(this)
        super.onCreate(savedInstanceState)

        (navArgs.rewardsData?.startDestination)?.let {
            startDestination = it
        }

        // -1 means no toast. When rewardsData is null, this value is null, which passes the check
        // and leaves pendingToastResId null.
        navArgs.rewardsData?.oneTimeToastMessageResId.apply {
            if (this != -1) pendingToastResId = this
        }

        // An intent deep link overrides the start destination taken from the navigation arguments.
        // The regex keeps the text after the first "://", so a data string ending in "://coupons"
        // yields "coupons" and maps to START_DESTINATION_COUPONS.
        activity?.intent?.dataString?.let {
            val destination = "^.*?://(.*?)$".toRegex().find(it)?.groupValues?.get(1)
                ?: return@let
            startDestination = when (destination) {
                "challenges", "completedChallenges" -> "START_DESTINATION_CHALLENGES"
                "telleTix" -> "START_DESTINATION_PARTNER_OFFERS"
                "coupons" -> "START_DESTINATION_COUPONS"
                "employeeBenefits" -> "START_DESTINATION_EMPLOYEE_BENEFITS"
                "subscriptions" -> "START_DESTINATION_SUBSCRIPTIONS"
                "bcm" -> "START_DESTINATION_BCM"
                "tierBenefits" -> "START_DESTINATION_TIER_BENEFITS"
                else -> return@let
            }
            // Runs only for a recognised destination. Clearing the data keeps a later onCreate
            // from applying the same deep link again.
            activity?.intent?.data = null
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeNetworkChanges(this)
        binding.toolbar.leftIcon.transitionName = "rewardsFragmentLeftIconTransitionSource"
        binding.toolbar.setLeftIcon(2131231063, RewardsAction(this, 0))
        binding.apply {
            // The enter transition is postponed, and the pager's pre-draw listener is the hook
            // registered to continue it once the pager is about to draw.
            postponeEnterTransition()
            pager.viewTreeObserver.addOnPreDrawListener(PostponedEnterTransitionListener(this@RewardsFragment))
        }
        binding.pager.registerOnPageChangeCallback(PageScrollListener(this))
        // The toast is shown once and then cleared, so a recreated view for the same fragment
        // instance does not show it again.
        pendingToastResId?.let {
            binding.messageToast.show(it, null, null)
            pendingToastResId = null
        }
        observeResult("PARTNER_OFFER_EXPIRED", callback = PartnerOfferExpiredListener(this))
    }

    override fun onDestroyView() {
        // Emptying the filters makes the next showPager comparison fail, so the new view gets a
        // fresh adapter, mediator and page callback. The current page is saved first and restored
        // through getTabAt in showPager.
        viewModel.offerTypeFilters = emptyList()
        viewModel.loyaltyTier = binding.pager.currentItem
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        trackScreenView(ScreenName.REWARDS)
        setBottomBarVisible(true)

        // Only a ready screen is refreshed here, because handleLoading already starts a refresh
        // for a loading state.
        with(viewModel) {
            if (state is RewardsReadyState) {
                refreshRewards(retry = false)
            }
        }
    }

    override fun onStart() {
        sharedElementTransition
        (requireActivity() as? FinishListenerRegistry)?.addFinishCallback(this)
        super.onStart()
    }

    override fun handleEvent(event: UiEvent) {
        super.handleEvent(event)

        when (event) {
            is RewardsViewModel.RetryRewardsEvent -> {
                onPositionChanged(2132020011)
            }
            is RewardsViewModel.DismissTelleTixEvent -> {
                viewModel.refreshRewards(forceRefresh = true, retry = false)
            }
            is RewardsViewModel.GarnoDexConsentUpdated -> {
                analyticsManager.logEvent(
                    ConsentChangedEvent.create(
                        location = ConsentChangedEvent.Location.partner_offers,
                        consentId = event.consentId,
                        consentGiven = true
                    )
                )
                viewModel.refreshRewards(swipeToRefresh = true, retry = false)
            }
            is RewardsViewModel.ConsentUpdateFailedEvent -> {
                binding.toast.show(2132017910, null, null)
            }
            is RewardsViewModel.ClearCouponsEvent -> {
                binding.toast.show(2132017910, null, null)
            }
            is RewardsViewModel.LoadingErrorEvent -> {
                onPositionChanged(2132019443)
            }
            is RewardsViewModel.CouponDeeplinkEvent -> {
                selectTab(TabName.COUPONS)
                onTabClick(
                    couponId = event.couponId,
                    tierReward = false,
                    sharedElementView = null
                )
            }
            is RewardsViewModel.ChangeToTabEvent -> {
                selectTab(event.tabName)
            }
            is RewardsViewModel.TierBenefitDeeplinkEvent -> {
                selectTab(TabName.TIER_BENEFITS)
                onTabClick(
                    couponId = event.tierBenefitId,
                    tierReward = true,
                    sharedElementView = null
                )
            }
        }
    }

    /**
     * Stores the clicked view before the coupon handler runs, so openReward can use it if it is
     * called afterwards.
     */
    override fun onTabClick(couponId: String, tierReward: Boolean, sharedElementView: View?) {
        anchorView = sharedElementView
        couponHandler(couponId, tierReward)
    }

    /**
     * Uses a shared-element navigation when an anchor view is stored, and otherwise calls
     * navigateSafe with no extras.
     */
    fun openReward(couponId: String, tierReward: Boolean) {
        val view = anchorView
        if (view != null) {
            navigateWithOptionalElement(
                ActionRewardsToCouponDetail(couponId, tierReward),
                view,
                false
            )
        } else {
            findNavController().navigateSafe(ActionRewardsToCouponDetail(couponId, tierReward), null)
        }
    }

    fun selectTab(tabName: TabName) {
        // Posted to the tab layout so selection runs after pending layout. It does nothing once
        // the view is destroyed, because _binding is then null.
        _binding?.tabLayout?.post(SelectTabTask(this, tabName))
    }

    override fun onPositionChanged(toastResId: Int) {
        binding.toast.show(toastResId, null, null)
    }

    /**
     * The three arguments are applied in order, and each one clears the others. For example, if
     * both rewardId and subscriptionId are present, the end result is couponId null and
     * selectedTab set to the subscription.
     */
    private fun handleLoading() {
        navArgs.rewardsData?.rewardId?.let {
            viewModel.apply {
                selectedTab = null
                tierBenefitId = null
                couponId = it
            }
        }

        navArgs.rewardsData?.tierBenefitId?.let {
            viewModel.apply {
                selectedTab = null
                couponId = null
                tierBenefitId = it
            }
        }

        navArgs.rewardsData?.subscriptionId?.let {
            viewModel.apply {
                couponId = null
                tierBenefitId = null
                selectedTab = it
            }
        }
        viewModel.refreshRewards(retry = false)
    }

    private fun handleReady(state: RewardsReadyState) {
        // Hit boxes are checked only while resumed, so a state emitted while the fragment is in
        // the background logs nothing.
        if (isResumed) {
            analyticsManager.checkHitBoxes(activity)
        }

        state.rewardsPagerData?.let {
            showPager(it)
            // The start destination is dropped after the first ready state that has pager data,
            // even when it maps to no tab.
            startDestination?.apply {
                tabFromDestination(this)?.let { tab ->
                    selectTab(tab)
                }
                startDestination = null
            }
        }
        // Reloads only the parts that are not valid. For example, with loyaltyIsValid true and
        // telleTixAreValid false, the task receives false for loyalty and true for the other part.
        if (state.isInternetAvailable && !state.isFullyValid) {
            val rewardsViewModel = viewModel
            rewardsViewModel.launchExclusive {
                RewardsLoadTask(false, rewardsViewModel, !state.loyaltyIsValid, !state.telleTixAreValid)()
            }
        }

        if (isResumed && state.isFullyValid) {
            binding.pager.post(PostCouponsAction(this))
        }
    }

    private fun showPager(rewardsPagerData: RewardsPagerData) {
        adapter = RewardsPagerAdapter(this, rewardsPagerData, requireContext())
        // Comparing tab labels avoids resetting the pager, and losing the user's place, on each
        // ready or refresh state whose tabs have not changed.
        if (viewModel.offerTypeFilters != adapter.tabs.map { it.tabLabel }) {
            viewModel.offerTypeFilters = adapter.tabs.map { it.tabLabel }
            binding.pager.adapter = adapter

            // The old mediator is detached before a new one is attached, so the tab layout is
            // linked to only one mediator.
            tabMediator?.detach()
            tabMediator = TabLayoutMediator(
                binding.tabLayout,
                binding.pager,
                TabConfigurator(this, viewModel.offerTypeFilters)
            ).also { it.attach() }

            binding.tabLayout.getTabAt(viewModel.loyaltyTier)?.select()
            // State shared with the page change callback across page selections
            val pageSelected = Ref.BooleanRef()
            val lastOfferType = Ref.ObjectRef<OfferListViewEvent.OfferType>()
            // The previous callback is removed so that callbacks do not pile up. The new one gets
            // fresh Ref holders, so its page-tracking state restarts with each rebuild.
            offerPageCallback?.let { binding.pager.unregisterOnPageChangeCallback(it) }
            offerPageCallback = OfferPageChangeListener(this, lastOfferType, pageSelected)
                .also { binding.pager.registerOnPageChangeCallback(it) }
            binding.tabLayout.applyEdgeMargins()
        }
    }

    /**
     * Turns the START_DESTINATION_* codes from navigation arguments or deep links into tabs. Deep
     * links for "challenges" and "completedChallenges" both end up on the challenges tab.
     */
    private fun tabFromDestination(startDestination: String) =
        when (startDestination) {
            "START_DESTINATION_PARTNER_OFFERS" -> TabName.PARTNER_OFFERS
            "START_DESTINATION_COUPONS" -> TabName.COUPONS
            "START_DESTINATION_CHALLENGES" -> TabName.CHALLENGES
            "START_DESTINATION_EMPLOYEE_BENEFITS" -> TabName.EMPLOYEE_BENEFITS
            "START_DESTINATION_SUBSCRIPTIONS" -> TabName.SUBSCRIPTIONS
            "START_DESTINATION_BCM" -> TabName.BCM
            "START_DESTINATION_TIER_BENEFITS" -> TabName.TIER_BENEFITS
            else -> null
        }

    /**
     * Called through the activity's finish registry and forces a full refresh of the rewards.
     */
    override fun onFinished() {
        viewModel.refreshRewards(forceRefresh = true, retry = false)
    }
}
