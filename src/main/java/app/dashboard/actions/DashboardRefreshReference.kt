/*
 * No-argument function that calls refreshDashboard on the held fragment each time.
 */
package app.dashboard.actions

import hu.jalbenex.core.ui.dashboard.DashboardFragment

class DashboardRefreshReference(private val receiver: DashboardFragment) :
    kotlin.jvm.functions.Function0<Unit> {
    override fun invoke() {
        receiver.refreshDashboard()
    }
}
