/*
 * Builds the rewards pager's data in one coroutine call. It loads the loyalty member first, then
 * the partner offers when asked to. It packs the member's coupons, tier rewards, challenges,
 * sticker and subscriptions into LoyaltyData, and combines that with the tier and any offers.
 */
package app.rewards

import app.remote.ServiceResult
import hu.jalbenex.core.domain.model.LoyaltyData
import hu.jalbenex.core.domain.model.RewardsPagerData
import hu.jalbenex.core.domain.model.TelleTixData
import hu.jalbenex.core.domain.model.dashboard.StickerData
import hu.jalbenex.core.domain.model.dashboard.SubscriptionData
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the loyalty member's rewards, and the partner offers when [loadTelleTix] is set, into one
 * [RewardsPagerData]; [ignoreOfflineData] skips the cached copies, [onCacheMissed] runs before a network call.
 */
class RewardsLoader(
    private val dataSource: RewardsDataSource,
    private val ignoreOfflineData: Boolean,
    private val onCacheMissed: (() -> Unit)?,
    private val loadTelleTix: Boolean
) : suspend (CoroutineScope) -> ServiceResult<RewardsPagerData> {

    override suspend fun invoke(scope: CoroutineScope): ServiceResult<RewardsPagerData> {
        // The data source is always handed a function, so a null callback becomes a no-op.
        val onMissed = onCacheMissed ?: {}
        // The two loads run one after the other in this coroutine, not side by side, so the offers
        // wait for the loyalty load.
        val loyalty = dataSource.getLoyalty(ignoreOfflineData, onMissed)
        val telleTix = if (loadTelleTix) dataSource.getTelleTix(ignoreOfflineData, onMissed) else null
        // Only the loyalty result is mapped, so the partner offers never decide whether the whole
        // load succeeds.
        return loyalty.map { member ->
            val loyaltyData = LoyaltyData(
                member.coupons,
                member.tierRewards,
                member.challenges,
                member.sticker?.let { StickerData(it) },
                member.subscriptions?.let { SubscriptionData(it) }
            )
            // Any result other than Success leaves the offers out. For example, with loadTelleTix
            // false, telleTix is null, the cast gives null, and the pager shows only loyalty data.
            val telleTixData = (telleTix as? ServiceResult.Success)?.body?.let { TelleTixData(it.telleTix) }
            RewardsPagerData(member.currentTier, loyaltyData, telleTixData)
        }
    }
}
