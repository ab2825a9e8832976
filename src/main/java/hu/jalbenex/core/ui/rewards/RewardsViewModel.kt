package hu.jalbenex.core.ui.rewards

import android.annotation.SuppressLint
import android.content.Context
import app.data.AppPreferences
import app.ext.isFeatureEnabled
import fraud.FraudsterHelper
import hu.jalbenex.core.R
import hu.jalbenex.core.data.network.model.customer.Feature
import hu.jalbenex.core.data.network.model.loyalty.OfferType
import hu.jalbenex.core.domain.model.CouponItem
import hu.jalbenex.core.domain.model.Customer
import hu.jalbenex.core.domain.model.RewardsPagerData
import hu.jalbenex.core.domain.model.subscription.SubscriptionItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.rewards.LoadingState
import app.rewards.RewardsDataSource
import app.rewards.RewardsLoadTask
import app.rewards.RewardsViewState
import app.rewards.ShimmerLoading
import app.rewards.SwipeRefreshLoading
import mvi.BaseViewModel
import mvi.UiEvent

@SuppressLint("StaticFieldLeak")
class RewardsViewModel(
    val context: Context,
    val rewardsPresenter: RewardsDataSource,
    val raltevexHelper: FraudsterHelper,
    val persistentDataSource: AppPreferences
) : BaseViewModel<RewardsViewState>(LoadingState) {

    var labels: List<String> = emptyList()

    var loyaltyTier: Int = 0
    var tierName: String? = null

    var isLoyaltyEnabled = false
    var isLoading = false

    var subscriptions: List<SubscriptionItem> = emptyList()
    var activeSubscriptions: List<SubscriptionItem> = emptyList()

    var isInternetAvailable = true

    var pagerData: RewardsPagerData? = null

    var rewardsPagerData: RewardsPagerData?
        get() = pagerData
        set(value) {
            pagerData = value
        }

    /** The labels of the tabs shown, to tell whether the pager has to be set up again. */
    var offerTypeFilters: List<String> = emptyList()

    var couponId: String? = null
    var tierBenefitId: String? = null

    var selectedTab: String? = null

    var coupons: List<CouponItem> = emptyList()

    private val _couponsFlow = MutableStateFlow<List<CouponItem>>(emptyList())

    val couponsFlow = _couponsFlow.asStateFlow()

    var filteredCoupons: List<CouponItem> = emptyList()

    private val _telleTixFlow = MutableStateFlow<List<CouponItem>>(emptyList())

    val telleTixFlow = _telleTixFlow.asStateFlow()

    val offerCounts = mutableMapOf<OfferType, Int>()

    private val _offerTypeFlow = MutableStateFlow<List<OfferType>>(emptyList())

    val offerTypeFlow = _offerTypeFlow.asStateFlow()

    private var isTelleTixLoaded = false

    private val pendingEvents = mutableListOf<UiEvent>()
    private val pendingActions = mutableListOf<suspend () -> Unit>()

    val isTelleTixEnabled =
        context.isFeatureEnabled(Feature.PARTNER_OFFERS)

    // Keeps only the coupons of the selected offer types; no selection keeps them all.
    private fun filterByOfferType(coupons: List<CouponItem>): List<CouponItem> {
        if (_offerTypeFlow.value.isEmpty()) {
            return coupons
        }
        return coupons.filter { coupon -> coupon.offerType in _offerTypeFlow.value }
    }

    /** The coupons of the selected offer types, all of them when none is selected. */
    fun filterCouponsByOfferType(coupons: List<CouponItem>): List<CouponItem> = filterByOfferType(coupons)

    /** Selects the offer types whose coupons are shown. */
    fun selectOfferTypes(offerTypes: List<OfferType>) {
        _offerTypeFlow.value = offerTypes
    }

    /** Shows [coupons] in the coupon list. */
    fun showCoupons(coupons: List<CouponItem>) {
        _couponsFlow.value = coupons
    }

    /** Shows [offers] in the partner offer list. */
    fun showTelleTix(offers: List<CouponItem>) {
        _telleTixFlow.value = offers
    }

    fun loadRewards(showShimmer: Boolean = false, forceRefresh: Boolean = false, loadTelleTix: Boolean) {
        if (showShimmer) {
            setState(ShimmerLoading(pagerData))
        }
        launch { RewardsLoadTask(forceRefresh, this@RewardsViewModel, true, loadTelleTix)() }
    }

    /**
     * Loads the rewards again. [swipeToRefresh] shows the pull-to-refresh indicator, [forceRefresh] skips the cache;
     * a load that is not a [retry] shows the loading shimmer.
     */
    fun refreshRewards(
        swipeToRefresh: Boolean = false,
        forceRefresh: Boolean = false,
        retry: Boolean = true,
        refreshCoupons: Boolean = true,
        refreshOffers: Boolean = true,
        refreshChallenges: Boolean = true
    ) {
        if (swipeToRefresh) {
            setState(SwipeRefreshLoading(pagerData))
        }
        val showShimmer = !swipeToRefresh && !retry
        val reloadLoyalty = forceRefresh || refreshCoupons || refreshChallenges
        if (showShimmer) {
            setState(ShimmerLoading(pagerData))
        }
        launch { RewardsLoadTask(forceRefresh, this@RewardsViewModel, reloadLoyalty, refreshOffers && isTelleTixEnabled)() }
    }

    /** The subscriptions page's pull to refresh: loads the loyalty data, which holds the subscriptions, again. */
    fun loadAllSubscriptions() = refreshRewards(swipeToRefresh = true, forceRefresh = true, refreshOffers = false)

    data class SubscriptionDeeplinkEvent(val subscriptionItem: SubscriptionItem) : UiEvent
    data class OpenSubscriptionDetail(val subscriptionItem: SubscriptionItem) : UiEvent
    data class CouponDeeplinkEvent(val couponId: String) : UiEvent
    data class TierBenefitDeeplinkEvent(val tierBenefitId: String) : UiEvent
    object SessionWarmupEvent : UiEvent

    data class LoadingErrorEvent(val isDataAvailable: Boolean) : UiEvent

    data class LoyaltyErrorEvent(val isDataAvailable: Boolean) : UiEvent

    data class GarnoDexConsentUpdateSuccessful(val customer: Customer?) : UiEvent
    data class GarnoDexConsentUpdated(val consentId: String) : UiEvent
    data class ChangeToTabEvent(val tabName: TabName = TabName.COUPONS) : UiEvent

    object ConsentUpdateFailedEvent : UiEvent

    object RetryRewardsEvent : UiEvent

    object DismissTelleTixEvent : UiEvent

    object ClearCouponsEvent : UiEvent

    object RewardsRefreshedEvent : UiEvent

    object ShowTelleTixConsentEvent : UiEvent

    object RefreshRewardsEvent : UiEvent

    // True when the feature is on and the info card was last dismissed longer ago than the configured number of days.
    fun isRewardsDataStale(): Boolean {
        return context.resources.getBoolean(R.bool.feature_rewards_smarter_rewards_cards)
                && (persistentDataSource.lastSpecialOffersInfoCardDismissedDateTime ?: 0L) <
                System.currentTimeMillis() - context.resources.getInteger(R.integer.feature_rewards_card_delay) * 86_400_000L
    }

}
