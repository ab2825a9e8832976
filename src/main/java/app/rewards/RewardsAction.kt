/*
 * A single action class that serves two owners, picked by kind. Kind 0 logs a tap and opens the
 * profile from the rewards toolbar. Any other kind refreshes the coupons screen.
 */
package app.rewards

import hu.jalbenex.core.R
import androidx.navigation.ActionOnlyNavDirections
import base.BaseFragment
import app.ext.navigateWithSharedElement
import hu.jalbenex.core.ui.rewards.RewardsFragment
import hu.jalbenex.core.ui.rewards.coupons.RewardsCouponsFragment
import hu.jalbenex.core.util.analytics.event.RecentActivityTapEvent

internal class RewardsAction(
    private val owner: BaseFragment<*, *, *>,
    private val kind: Int,
) : Function0<Unit> {
    override fun invoke() = when (kind) {
        0 -> {
            // The cast lets the following lines use RewardsFragment members. A kind-0 action built
            // with another owner fails here with ClassCastException.
            owner as RewardsFragment
            owner.analyticsManager.logEvent(RecentActivityTapEvent(RecentActivityTapEvent.Location.rewards))
            // The toolbar's left icon is shared with the profile destination. The binding must be
            // non-null, so invoke this only while the view exists.
            owner.navigateWithSharedElement(
                ActionOnlyNavDirections(R.id.action_profile_block),
                owner.binding!!.toolbar.leftIcon,
                R.string.cell_id_toolbar_home_icon,
                false
            )
        }
        else -> {
            // Passing true for both flags reloads challenges and offers together.
            owner as RewardsCouponsFragment
            owner.viewModel.refreshRewards(
                refreshChallenges = true,
                refreshOffers = true
            )
        }
    }
}
