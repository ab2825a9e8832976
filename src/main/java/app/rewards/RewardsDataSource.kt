/*
 * Exposes loyalty data to the rewards screens by wrapping the loyalty interactor. Each fetch
 * passes the caller's flag and callback through to the interactor, then maps the ServiceResult's
 * payload with a mapper into one of the nested data classes. The extension jobs in this package
 * call the same interactor methods. The customer interactor is handed back unchanged through
 * customerRepository, and the preferences argument is accepted but not kept.
 */
package app.rewards

import android.content.Context
import app.data.AppPreferences
import app.remote.CustomerInteractor
import app.remote.LoyaltyInteractor
import app.remote.ServiceResult
import app.ui.callbacks2.ChallengesPresentationModel
import hu.jalbenex.core.data.network.model.loyalty.Sticker
import hu.jalbenex.core.domain.model.CouponItem
import hu.jalbenex.core.domain.model.GarnoDexItem
import hu.jalbenex.core.domain.model.TierLevel
import hu.jalbenex.core.domain.model.subscription.SubscriptionItem

class RewardsDataSource(
    val context: Context,
    val loyaltyInteractor: LoyaltyInteractor,
    val customerInteractor: CustomerInteractor,
    @Suppress("UNUSED_PARAMETER") persistentDataSource: AppPreferences,
) {

    /**
     * Mapped loyalty payload; sticker and subscriptions are nullable, and the pager adapter drops
     * the BCM and subscriptions tabs when they are absent.
     */
    data class LoyaltyMember(
        val coupons: List<CouponItem>,
        val tierRewards: List<CouponItem>,
        val currentTier: TierLevel,
        val challenges: ChallengesPresentationModel,
        val sticker: Sticker?,
        val subscriptions: List<SubscriptionItem>?,
    )

    /**
     * Holds the partner offers list, which may be null.
     */
    data class TelleTix(
        val telleTix: List<GarnoDexItem>?,
    )

    /**
     * Returns the same interactor instance passed to the constructor.
     */
    val customerRepository: CustomerInteractor
        get() = customerInteractor

    /** The loyalty member's coupons, tier rewards and challenges; [onCacheMissed] runs before a network call. */
    suspend fun getLoyalty(ignoreOfflineData: Boolean, onCacheMissed: () -> Unit): ServiceResult<LoyaltyMember> =
        loyaltyInteractor.getLoyaltyMember(ignoreOfflineData, onCacheMissed)
            .map { LoyaltyResponseMapper(this).invoke(it) as LoyaltyMember }

    /** The partner offers; [onCacheMissed] runs before a network call. */
    suspend fun getTelleTix(ignoreOfflineData: Boolean, onCacheMissed: () -> Unit): ServiceResult<TelleTix> =
        loyaltyInteractor.getTelleTix(ignoreOfflineData, onCacheMissed)
            .map { TelleTixMapper().invoke(it) as TelleTix }
}
