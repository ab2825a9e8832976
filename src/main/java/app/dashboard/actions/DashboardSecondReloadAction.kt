/*
 * A second zero-argument action with the same effect: each call asks the fragment to reload the
 * dashboard.
 */
package app.dashboard.actions

import hu.jalbenex.core.ui.dashboard.DashboardFragment

class DashboardSecondReloadAction(
    private val receiver: DashboardFragment
) : () -> Unit {
    override fun invoke() {
        receiver.reloadDashboard()
    }
}
