/*
 * Declares the factory methods that list screens call to get their ItemDelegate instances. Each
 * takes the click handler for its rows, and most also take a HitBoxTracker. Two of them also take
 * a list of GlowSensorChangeListener callbacks.
 */
package app.adapters2

import app.analytics2.HitBoxTracker
import app.activity.RecentActivityClickListener
import app.dashboard.actions.ChallengeClickCallback
import app.dashboard.actions.NewsItemClickCallback
import app.rewards.tierbenefits.TierBenefitClickHandler
import app.rewards.tierbenefits.TierBenefitsNavigateAction
import dialog.CouponClickHandler
import fuelamount.adapter.ItemDelegate
import hu.jalbenex.core.domain.model.TierLevel
import java.util.ArrayList

// Makes the list delegates (offers, news, tier benefits, recent activities, challenges) that the dashboard, the
// rewards screens and the personal offers dialog put in their lists.
interface AdapterDelegateFactory {

    /**
     * scaleListeners may be null here, whereas createArrayDelegate requires a non-null list.
     */
    fun createDelegateWithList(
        handler: CouponClickHandler,
        hitBoxTracker: HitBoxTracker,
        scaleListeners: MutableList<GlowSensorChangeListener>?,
    ): ItemDelegate<*, *>

    fun createDelegate(hitBoxTracker: HitBoxTracker, clickHandler: NewsItemClickCallback): ItemDelegate<*, *>

    /**
     * The tier level travels with the tracker and handler.
     */
    fun createTierDelegate(hitBoxTracker: HitBoxTracker, level: TierLevel, handler: TierBenefitClickHandler): ItemDelegate<*, *>

    fun createItemDelegate(clickHandler: RecentActivityClickListener): ItemDelegate<*, *>

    /**
     * Unlike createTierDelegate, this method takes no tracker, only the level and the navigate
     * action.
     */
    fun createTierItemDelegate(level: TierLevel, onTierClick: TierBenefitsNavigateAction): ItemDelegate<*, *>

    /**
     * The listener list is an ArrayList, so it is mutable and cannot be null.
     */
    fun createArrayDelegate(
        clickHandler: ChallengeClickCallback,
        hitBoxTracker: HitBoxTracker,
        glowSensorChangeListeners: ArrayList<GlowSensorChangeListener>,
    ): ItemDelegate<*, *>
}
