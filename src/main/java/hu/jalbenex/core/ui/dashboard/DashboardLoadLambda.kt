/*
 * Loads dashboard data on the IO dispatcher, then updates the view model from the result. A
 * successful body sets several flags, fills each missing section from the dashboard data already
 * held, emits error events for missing sections and publishes a ready state. Only a non-cached
 * success also compares the current tier with the milestone stored last time, logs tier analytics
 * and emits tier or milestone events. A pending campaign message is consumed at the end. A failed
 * call or an empty body falls back to refreshDashboardData.
 */
package hu.jalbenex.core.ui.dashboard

import app.dashboard.actions.DashboardDataState
import app.dashboard.actions.DashboardFetchLambda
import app.dashboard.actions.DashboardReadyState
import app.dashboard.actions.DashboardResultCallback
import app.dashboard.actions.ItemComparator
import analytics.events.TierDownEvent
import analytics.events.TierJumpEvent
import hu.jalbenex.core.domain.model.ChallengeItem
import hu.jalbenex.core.domain.model.CouponItem
import hu.jalbenex.core.domain.model.LastMilestone
import hu.jalbenex.core.domain.model.dashboard.DashboardData
import hu.jalbenex.core.domain.model.dashboard.NewsData
import hu.jalbenex.core.domain.model.dashboard.updateInternetAvailable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import app.ui.callbacks2.MilestonePresentationModel
import app.remote.ServiceResult
import kotlinx.coroutines.Dispatchers

class DashboardLoadLambda(
    private val showLoading: Boolean,
    private val viewModel: DashboardViewModel,
    private val forceRefresh: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (showLoading) {
            viewModel.setState(DashboardDataState)
        }
        // A forced refresh is skipped when offline; with showLoading, the loading state set above
        // is left as it is.
        if (forceRefresh && !viewModel.isInternetAvailable) return

        val result = withContext(
            Dispatchers.IO,
            DashboardFetchLambda(viewModel.dashboardPresenter, forceRefresh, DashboardResultCallback(viewModel)),
        )

        when {
            result is ServiceResult.Success -> {
                // An empty body is handled like a failed call: the view model refreshes and
                // nothing below runs.
                val data = result.body ?: run {
                    viewModel.refreshDashboardData()
                    return
                }
                viewModel.apply {
                    // Both this flag and isDashboardLoaded are true only when at least one
                    // matching item in the fresh response is flagged isSpecialOffer; any missing
                    // level yields false.
                    isLoyaltyLoaded = data.campaignData
                        ?.challengesData
                        ?.challenges
                        ?.any(ChallengeItem::isSpecialOffer) == true

                    isDashboardLoaded = data.loyaltyData
                        ?.couponData
                        ?.latestCoupons
                        ?.any(CouponItem::isSpecialOffer) == true

                    prizeWinningGameCount = data.campaignData?.prizeWinningGameDataList?.pwgList?.size ?: 0

                    val pendingSubscriptions =
                        data.loyaltyData?.subscriptionData?.subscriptions
                            ?.filterTo(ArrayList()) { item ->
                                item.subscriptionInstance?.displaySubscriptionPendingBanner == true
                            }
                    // One pending subscription sets both this flag and pendingStationId; two or
                    // more set the flag but leave the id null.
                    isCampaignLoaded = pendingSubscriptions != null && pendingSubscriptions.isNotEmpty()
                    pendingStationId =
                        if (pendingSubscriptions != null && pendingSubscriptions.size == 1) {
                            pendingSubscriptions.first().id
                        } else {
                            null
                        }

                    var currentTier = data.loyaltyData?.tierometerData?.currentTier

                    // Each section missing from the response falls back to the one already held,
                    // so a partial response keeps older data; news ends as an empty list if
                    // neither source has it.
                    val loyaltyData = data.loyaltyData ?: viewModel.dashboardData?.loyaltyData
                    val campaignData = data.campaignData ?: viewModel.dashboardData?.campaignData
                    val newsData = data.newsData ?: viewModel.dashboardData?.newsData ?: NewsData(emptyList())
                    val blockOrder = data.dashboardBlockOrder
                    val blockDependency = data.dashboardBlockDependency

                    // The last argument is positional and is true only when a stored customer
                    // exists and has accepted the consent.
                    dashboardData =
                        DashboardData(
                            loyaltyData = loyaltyData,
                            campaignData = campaignData,
                            newsData = newsData,
                            dashboardBlockOrder = blockOrder,
                            dashboardBlockDependency = blockDependency,
                            persistentDataSource.customer?.isTelleTixConsentAccepted == true,
                        )

                    // Counts the sections missing from the fresh response. With two or more
                    // missing, one LoyaltyError is emitted, its flag true when the merged data
                    // still has loyalty or campaign data; e.g. loyalty and news missing with
                    // campaign data cached gives LoyaltyError(true). With exactly one missing, the
                    // matching error fires.
                    var errorCount = 0
                    if (data.loyaltyData == null) errorCount++
                    if (data.campaignData == null) errorCount++
                    if (data.newsData == null) errorCount++

                    if (errorCount > 1) {
                        emitEvent(DashboardViewModel.LoyaltyError(dashboardData?.loyaltyData != null || dashboardData?.campaignData != null))
                    } else if (data.loyaltyData == null) {
                        emitEvent(DashboardViewModel.LoyaltyError(dashboardData?.loyaltyData != null))
                    } else if (data.campaignData == null) {
                        emitEvent(DashboardViewModel.CampaignError(dashboardData?.campaignData != null))
                    } else if (data.newsData == null) {
                        emitEvent(DashboardViewModel.DashboardError(true))
                    }

                    // A cached success takes the bottom sheet flag from the result; any other
                    // success always shows it and is the only path that runs the tier checks.
                    if (result is ServiceResult.CachedSuccess) {
                        setState(
                            DashboardReadyState(
                                dashboardData = dashboardData?.updateInternetAvailable(isInternetAvailable),
                                showBottomSheet = result.cached,
                                isInternetAvailable = isInternetAvailable,
                            )
                        )
                    } else {
                        setState(
                            DashboardReadyState(
                                dashboardData = dashboardData?.updateInternetAvailable(isInternetAvailable),
                                showBottomSheet = true,
                                isInternetAvailable = isInternetAvailable,
                            )
                        )
                        // Reads the merged data just assigned, so tier data may come from the
                        // earlier loyalty section when the response lacked it.
                        val tierometerData = viewModel.dashboardData?.loyaltyData?.tierometerData
                        if (tierometerData != null) {
                            // Captured before the write below replaces it, so the comparison uses
                            // the previous load's values.
                            val previousMilestone = persistentDataSource.lastMilestone
                            currentTier = tierometerData.currentTier
                            // Tier of the last reached milestone after sorting with
                            // ItemComparator, or null when none is reached.
                            val newLastTier =
                                tierometerData.milestonesPresentationModel
                                    ?.milestones
                                    ?.sortedWith(ItemComparator<MilestonePresentationModel>())
                                    ?.lastOrNull(MilestonePresentationModel::isReached)
                                    ?.tier
                            persistentDataSource.lastMilestone = LastMilestone(currentTier!!, newLastTier)

                            if (previousMilestone != null) {
                                val lastLevel = previousMilestone.lastTierLevel
                                val lastMilestone = previousMilestone.lastReachedTierMilestone
                                // A lower tier than the stored one logs a drop; a higher one logs
                                // a jump and shows the tier. At the same tier, MilestoneReached
                                // fires when the newest reached milestone is at the current tier
                                // and either none was stored or it is newer than the stored one.
                                if (
                                    currentTier!! < lastLevel
                                ) {
                                    // The analytics level is one-based: a tier with ordinal 0 is
                                    // logged as level 1.
                                    analyticsManager.logEvent(TierDownEvent(currentTier!!.analyticsName, currentTier!!.ordinal + 1))
                                } else if (lastLevel < currentTier!!) {
                                    analyticsManager.logEvent(TierJumpEvent(currentTier!!.analyticsName, currentTier!!.ordinal + 1))
                                    emitEvent(DashboardViewModel.ShowTierReached(currentTier!!))
                                } else if (
                                    newLastTier != null &&
                                    newLastTier == currentTier &&
                                    (lastMilestone == null || lastMilestone < newLastTier)
                                ) {
                                    emitEvent(DashboardViewModel.MilestoneReached)
                                }
                            }
                        }
                    }

                    // The pending campaign id is cleared before the lookup, so it is handled once;
                    // the search uses only fresh campaign data, so a response without it yields
                    // NoMatchingPrizeWinningGame.
                    pendingMessage?.let { campaignId ->
                        pendingMessage = null
                        val match =
                            data.campaignData
                                ?.prizeWinningGameDataList
                                ?.pwgList
                                ?.find { it.campaignId == campaignId }
                        if (match != null) {
                            emitEvent(DashboardViewModel.MatchingPrizeWinningGameReady(match))
                        } else {
                            emitEvent(DashboardViewModel.NoMatchingPrizeWinningGame)
                        }
                    }
                }
            }
            else -> viewModel.refreshDashboardData()
        }
    }
}
