/*
 * Builds the adapter delegates for coupon, news, tier coupon, user activity, tier benefits button
 * and challenge rows. Each method returns an ItemDelegate that pairs a layout resource with a
 * matcher and an initializer. The matcher decides which items the delegate takes, and the
 * initializer sets up holders for that layout. The object keeps no state, so every call creates a
 * new initializer bound to the callbacks and trackers passed in.
 */
package app.adapters2

import hu.jalbenex.core.R
import app.analytics2.HitBoxTracker
import app.dashboard.ChallengeItemInitializer
import app.dashboard.ChallengeItemMatcher
import app.dashboard.actions.ChallengeClickCallback
import app.dashboard.actions.NewsItemClickCallback
import app.activity.RecentActivityClickListener
import dialog.CouponClickHandler
import app.rewards.tierbenefits.TierBenefitClickHandler
import app.rewards.tierbenefits.TierBenefitsNavigateAction
import app.useractivity.UserActivityItemInitializer
import fuelamount.adapter.ItemDelegate
import hu.jalbenex.core.domain.model.TierLevel
import java.util.ArrayList

object DelegateFactory : AdapterDelegateFactory {

    /**
     * A null listener list is replaced by an empty list through orEmpty, so CouponDelegateInit
     * always receives a non-null list.
     */
    override fun createDelegateWithList(
        handler: CouponClickHandler,
        hitBoxTracker: HitBoxTracker,
        scaleListeners: MutableList<GlowSensorChangeListener>?,
    ) = ItemDelegate(
        R.layout.frag_coupons_coupon_card,
        CouponListItemMatcher,
        CouponDelegateInit(handler, hitBoxTracker, scaleListeners.orEmpty())
    )

    override fun createDelegate(
        hitBoxTracker: HitBoxTracker,
        clickHandler: NewsItemClickCallback
    ) = ItemDelegate(
        R.layout.card_dashboard_image,
        NewsItemMatcher,
        NewsItemInitializer(hitBoxTracker, clickHandler)
    )

    /**
     * Tier coupon cards use CouponItemMatcher rather than CouponListItemMatcher, and their binding
     * delegate also receives the tier level.
     */
    override fun createTierDelegate(
        hitBoxTracker: HitBoxTracker,
        level: TierLevel,
        handler: TierBenefitClickHandler
    ): ItemDelegate<*, *> {

        return ItemDelegate(
            R.layout.frag_coupons_tier_coupon_card,
            CouponItemMatcher,
            CouponBindingDelegate(hitBoxTracker, level, handler)
        )
    }

    /**
     * The user activity initializer gets the click listener and the constant 2, and this delegate
     * takes no hit-box tracker.
     */
    override fun createItemDelegate(clickHandler: RecentActivityClickListener) =
        ItemDelegate(
            R.layout.card_dashboard_user_activity,
            UserActivityMatcher,
            UserActivityItemInitializer(clickHandler, 2)
        )

    /**
     * Rows for the tier benefits button are chosen by RewardsBenefitsButtonFilter and set up with
     * the level and the navigate action.
     */
    override fun createTierItemDelegate(
        level: TierLevel,
        onTierClick: TierBenefitsNavigateAction
    ): ItemDelegate<*, *> {

        return ItemDelegate(
            R.layout.layout_tier_benefits_button,
            RewardsBenefitsButtonFilter,
            TierLevelDelegate(level, onTierClick)
        )
    }

    /**
     * Unlike createDelegateWithList, this method takes a non-null ArrayList of glow listeners and
     * passes it on unchanged.
     */
    override fun createArrayDelegate(
        clickHandler: ChallengeClickCallback,
        hitBoxTracker: HitBoxTracker,
        glowSensorChangeListeners: ArrayList<GlowSensorChangeListener>
    ) = ItemDelegate(
        R.layout.card_dashboard_challenge,
        ChallengeItemMatcher,
        ChallengeItemInitializer(clickHandler, hitBoxTracker, glowSensorChangeListeners)
    )
}
