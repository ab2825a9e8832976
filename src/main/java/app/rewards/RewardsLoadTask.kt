/*
 * Loads the rewards screen: loyalty data and, when the partner-offers feature is on, partner
 * offers are fetched concurrently on the IO dispatcher and combined into one result marked fresh
 * or cached. That result is then merged with the pager data the view model already holds. From it
 * the task derives subscription lists, publishes a RewardsReadyState, and turns pending coupon,
 * tier-benefit and tab ids into deeplink events. The view model is shared mutable state here: the
 * task reads and writes its data, state and pending ids, and a failure keeps the earlier data and
 * emits LoadingErrorEvent.
 */
package app.rewards

import app.ext.isFeatureEnabled
import app.remote.ServiceResult
import app.remote.ServiceResult.CachedSuccess
import app.remote.ServiceResult.Success
import hu.jalbenex.core.data.network.model.customer.Feature
import hu.jalbenex.core.domain.model.LoyaltyData
import hu.jalbenex.core.domain.model.TelleTixData
import hu.jalbenex.core.domain.model.RewardsPagerData
import hu.jalbenex.core.domain.model.dashboard.StickerData
import hu.jalbenex.core.domain.model.dashboard.SubscriptionData
import hu.jalbenex.core.domain.model.subscription.filterMySubscriptions
import hu.jalbenex.core.domain.model.subscription.filterNotYetSubscribed
import hu.jalbenex.core.ui.rewards.RewardsViewModel
import hu.jalbenex.core.ui.rewards.RewardsViewModel.CouponDeeplinkEvent
import hu.jalbenex.core.ui.rewards.RewardsViewModel.DismissTelleTixEvent
import hu.jalbenex.core.ui.rewards.RewardsViewModel.LoadingErrorEvent
import hu.jalbenex.core.ui.rewards.RewardsViewModel.LoyaltyErrorEvent
import hu.jalbenex.core.ui.rewards.RewardsViewModel.RetryRewardsEvent
import hu.jalbenex.core.ui.rewards.RewardsViewModel.SubscriptionDeeplinkEvent
import hu.jalbenex.core.ui.rewards.RewardsViewModel.TierBenefitDeeplinkEvent
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import mvi.IoDispatcher

class RewardsLoadTask(
    private val refreshRequested: Boolean,
    private val viewModel: RewardsViewModel,
    private val loyaltyRequested: Boolean,
    private val telleTixRequested: Boolean
) {
    suspend operator fun invoke() {
        // A pull-to-refresh shows the swipe spinner over the current data first, even when an
        // offline partial load then returns early.
        if (refreshRequested) {
            viewModel.state = SwipeRefreshLoading(viewModel.rewardsPagerData)
        }

        val isPartialLoad = loyaltyRequested || telleTixRequested
        // A partial load is any load with loyaltyRequested or telleTixRequested set; it is skipped
        // while offline, but full loads still go ahead.
        if (isPartialLoad && !viewModel.isInternetAvailable) {
            return
        }

        // Passed to both getters, which may call it to switch the screen to the shimmer state over
        // the current data.
        val onCacheLoaded: () -> Unit = { viewModel.setState(ShimmerLoading(viewModel.rewardsPagerData)) }
        val result: ServiceResult<RewardsPagerData> = withContext(IoDispatcher) {
            // Both requests start before either is awaited, so they run concurrently. With
            // PARTNER_OFFERS off, telleTix stays null.
            val loyaltyJob = async { viewModel.rewardsPresenter.getLoyalty(loyaltyRequested, onCacheLoaded) }
            val telleTixJob = if (viewModel.rewardsPresenter.context.isFeatureEnabled(Feature.PARTNER_OFFERS)) async { viewModel.rewardsPresenter.getTelleTix(telleTixRequested, onCacheLoaded) } else null

            val loyalty = loyaltyJob.await()
            val telleTix = telleTixJob?.await()

            // Only a Success loyalty result yields data. A failed partner-offer result just leaves
            // telleTixData null and does not fail the load.
            val loyaltyData = if (loyalty is Success) loyalty.body.run { LoyaltyData(coupons, tierRewards, challenges, sticker?.let { StickerData(it) }, subscriptions?.let { SubscriptionData(it) }) } else null
            val currentTier = if (loyalty is Success) loyalty.body.currentTier else null
            val telleTixData = if (telleTix is Success) TelleTixData(telleTix.body.telleTix) else null
            if (loyaltyData == null) {
                // Without loyalty data the whole load counts as failed, and the loyalty outcome is
                // passed on with no pager data.
                loyalty.map { null }
            } else {
                val rewardsPagerData = RewardsPagerData(currentTier, loyaltyData, telleTixData)
                val cachedLoyalty = loyalty as? CachedSuccess<*>
                val cachedTelleTix = telleTix as? CachedSuccess<*>
                // Cached if either source came from the cache; valid only if both cached parts are valid
                if (cachedLoyalty == null && cachedTelleTix == null) {
                    Success(200, rewardsPagerData)
                } else {
                    // Example: a loyalty CachedSuccess with cached=false and a fresh partner-offer
                    // result give CachedSuccess(data, false); an absent or fresh source counts as
                    // true.
                    CachedSuccess(rewardsPagerData, (cachedLoyalty?.cached ?: true) && (cachedTelleTix?.cached ?: true))
                }
            }
        }

        when (result) {
            is Success -> {
                val data = result.body
                if (data != null) {
                    var isLoyaltyInvalid = false
                    // The data is stored as-is only when loyalty is present and partner offers are
                    // not missing while that feature is enabled; otherwise it is merged with what
                    // the view model holds.
                    if (data.loyaltyData != null && !(viewModel.isTelleTixEnabled && data.telleTixData == null )) {
                        viewModel.rewardsPagerData = data
                    } else {
                        val rewardsPagerData = if (data.loyaltyData == null) {
                            isLoyaltyInvalid = true
                            // LoyaltyErrorEvent reports whether earlier loyalty data exists. That
                            // earlier loyalty data and tier are kept, alongside the new partner
                            // offers.
                            val wasValid = viewModel.rewardsPagerData?.loyaltyData != null

                            viewModel.emitEvent(LoyaltyErrorEvent(wasValid))
                            RewardsPagerData(
                                data.currentTier ?: viewModel.rewardsPagerData?.currentTier,
                                viewModel.rewardsPagerData?.loyaltyData,
                                data.telleTixData
                            )
                        } else {
                            data
                        }

                        val telleTixData = if (viewModel.isTelleTixEnabled && rewardsPagerData.telleTixData == null) {
                            null
                        } else {
                            rewardsPagerData.telleTixData
                        }

                        // Example: partner offers enabled, loyalty loaded, partner offers failed:
                        // the stored data holds the new loyalty and tier with null partner offers.
                        viewModel.rewardsPagerData = RewardsPagerData(
                            currentTier = rewardsPagerData.currentTier,
                            loyaltyData = rewardsPagerData.loyaltyData,
                            telleTixData = telleTixData
                        )
                    }

                    // Both lists are taken from the stored data rather than the fresh result, and
                    // fall back to an empty list when nothing comes back.
                    viewModel.subscriptions = viewModel.rewardsPagerData?.loyaltyData?.subscriptionData?.subscriptions.filterMySubscriptions() ?: emptyList()
                    viewModel.activeSubscriptions = viewModel.rewardsPagerData?.loyaltyData?.subscriptionData?.subscriptions.filterNotYetSubscribed() ?: emptyList()

                    val cachedResult = result as? CachedSuccess<*>
                    // Both validity flags come from the single combined cached flag; a plain
                    // Success counts as valid.
                    viewModel.state = RewardsReadyState(
                        rewardsPagerData = viewModel.rewardsPagerData,
                        loyaltyIsValid = cachedResult?.cached ?: true,
                        telleTixAreValid = cachedResult?.cached ?: true,
                        isInternetAvailable = viewModel.isInternetAvailable
                    )

                    // A pending coupon id is cleared once it is found or after any partial load;
                    // after a failed lookup on a full load it stays pending.
                    viewModel.couponId?.let { couponId ->
                        val isValidCouponId = viewModel.rewardsPagerData?.loyaltyData?.couponData?.firstOrNull { it.id == couponId } != null
                        if (isPartialLoad || isValidCouponId) {
                            viewModel.couponId = null
                        }

                        when {
                            isValidCouponId -> viewModel.emitEvent(CouponDeeplinkEvent(couponId))
                            // Example: on a full load where the coupon id is absent from
                            // couponData and loyalty is loaded, the id is kept and
                            // RetryRewardsEvent is emitted.
                            !isLoyaltyInvalid && !isPartialLoad -> viewModel.emitEvent(RetryRewardsEvent)
                            !isLoyaltyInvalid && isPartialLoad -> viewModel.emitEvent(DismissTelleTixEvent)
                        }
                    }

                    // Follows the same clearing and event rules as the coupon id, checked against
                    // tier benefits; one load can emit up to three such events.
                    viewModel.tierBenefitId?.let { tierBenefitId ->
                        val isValidTierBenefitId = viewModel.rewardsPagerData?.loyaltyData?.tierBenefitsData?.firstOrNull { it.id == tierBenefitId } != null
                        if (isPartialLoad || isValidTierBenefitId) {
                            viewModel.tierBenefitId = null
                        }

                        when {
                            isValidTierBenefitId -> viewModel.emitEvent(TierBenefitDeeplinkEvent(tierBenefitId))
                            !isLoyaltyInvalid && !isPartialLoad -> viewModel.emitEvent(RetryRewardsEvent)
                            !isLoyaltyInvalid && isPartialLoad -> viewModel.emitEvent(DismissTelleTixEvent)
                        }
                    }

                    // The pending tab is matched against subscription ids, and the matched
                    // subscription itself goes into the event.
                    viewModel.selectedTab?.let { selectedTab ->
                        val validSelectedTab = viewModel.rewardsPagerData?.loyaltyData?.subscriptionData?.subscriptions?.firstOrNull { it.id == selectedTab }
                        if (isPartialLoad || validSelectedTab != null) {
                            viewModel.selectedTab = null
                        }

                        when {
                            validSelectedTab != null -> viewModel.emitEvent(SubscriptionDeeplinkEvent(validSelectedTab))
                            !isLoyaltyInvalid && !isPartialLoad -> viewModel.emitEvent(RetryRewardsEvent)
                            !isLoyaltyInvalid && isPartialLoad -> viewModel.emitEvent(DismissTelleTixEvent)
                        }
                    }
                } else {
                    // A Success without a body is handled like a failure: the earlier data stays,
                    // both flags read valid, and LoadingErrorEvent says whether there is earlier
                    // data to show.
                    viewModel.state = RewardsReadyState(
                        rewardsPagerData = viewModel.rewardsPagerData,
                        loyaltyIsValid = true,
                        telleTixAreValid = true,
                        isInternetAvailable = viewModel.isInternetAvailable
                    )

                    viewModel.emitEvent(LoadingErrorEvent(viewModel.rewardsPagerData != null))
                }
            }
            else -> {
                // The earlier data is kept, and the event flag says whether any exists.
                viewModel.state = RewardsReadyState(
                    rewardsPagerData = viewModel.rewardsPagerData,
                    loyaltyIsValid = true,
                    telleTixAreValid = true,
                    isInternetAvailable = viewModel.isInternetAvailable
                )

                viewModel.emitEvent(LoadingErrorEvent(viewModel.rewardsPagerData != null))
            }
        }
    }
}
