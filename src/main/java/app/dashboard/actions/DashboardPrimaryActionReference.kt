/*
 * Runs the dashboard's primary action: CONTINUE_PAYMENT opens the pumps destination with the
 * ongoing transaction's arguments, and HISTORY dispatches navigation to rewardsFragment and then
 * recentActivityFragment.
 */
package app.dashboard.actions

import hu.jalbenex.core.R
import androidx.navigation.fragment.NavHostFragment
import app.ext.dispatchNavigation
import app.ui.nav.NavigationActions
import hu.jalbenex.core.ui.dashboard.DashboardFragment

class DashboardPrimaryActionReference(
    private val receiver: DashboardFragment
) : () -> Unit {
    override fun invoke() {
        when (receiver.primaryAction) {
            DashboardFragment.PrimaryAction.CONTINUE_PAYMENT -> {
                // ongoingTransaction must be non-null whenever CONTINUE_PAYMENT is the primary
                // action, or the !! throws; only the second part of toNavigationArgs is passed on.
                NavigationActions.navigate(R.id.action_my_pumps, NavHostFragment.findNavController(receiver), receiver.ongoingTransaction!!.toNavigationArgs().second)
            }

            DashboardFragment.PrimaryAction.HISTORY -> {
                receiver.dispatchNavigation(R.id.rewardsFragment, R.id.recentActivityFragment, null, null)
            }
        }
    }
}
