/*
 * No-argument function that passes its fragment to the static DashboardFragment.handleAction.
 */
package app.dashboard.actions

import hu.jalbenex.core.ui.dashboard.DashboardFragment

class DashboardStaticReference(private val receiver: DashboardFragment) :
    kotlin.jvm.functions.Function0<Unit> {
    override fun invoke(): Unit {
        DashboardFragment.handleAction(receiver)
    }
}
