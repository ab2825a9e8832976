/*
 * Maps the selected pager page to an offer type and logs an offer-list view event when that type
 * changes. The last logged type and an initialized flag are kept in Ref holders passed in by the
 * creator, so both persist across callbacks.
 */
package app.rewards

import androidx.viewpager2.widget.ViewPager2
import hu.jalbenex.core.ui.rewards.RewardsFragment
import hu.jalbenex.core.ui.rewards.TabName
import hu.jalbenex.core.util.analytics.event.OfferListViewEvent
import hu.jalbenex.core.util.analytics.event.OfferListViewEvent.OfferType
import kotlin.jvm.internal.Ref

internal class OfferPageChangeListener(
    private val fragment: RewardsFragment,
    private val selectedOfferType: Ref.ObjectRef<OfferType>,
    private val initialized: Ref.BooleanRef
) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        // Each case compares the position with the adapter's current index for a tab, and the
        // first match wins. A position that matches no listed tab throws AssertionError.
        val offerType = with(fragment.adapter) {
            when (position) {
                indexOfTab(TabName.COUPONS) -> OfferType.coupon
                indexOfTab(TabName.CHALLENGES) -> OfferType.challenge
                indexOfTab(TabName.TIER_BENEFITS) -> OfferType.tier_benefits
                indexOfTab(TabName.EMPLOYEE_BENEFITS) -> OfferType.employee
                indexOfTab(TabName.BCM) -> OfferType.bcm
                indexOfTab(TabName.PARTNER_OFFERS) -> OfferType.partner_offers
                indexOfTab(TabName.SUBSCRIPTIONS) -> OfferType.subscriptions
                else -> throw AssertionError("Unexpected tab type")
            }
        }
        // Logs only when the offer type changes while the fragment is resumed
        if (fragment.isResumed && selectedOfferType.element != offerType) {
            selectedOfferType.element = offerType
            // force is true only for an event logged before the first selection has finished, for
            // example the initial page when the fragment is already resumed.
            fragment.analyticsManager.logEvent(
                OfferListViewEvent(
                    offerType = offerType,
                    force = !initialized.element,
                    tabIndex = position
                )
            )
        }
        // The flag is set after every selection, whether or not an event was logged, so later
        // events are never forced.
        initialized.element = true
    }
}
