/*
 * Calls onChange on the hosting activity. requireActivity throws if the fragment is detached, and
 * the cast fails unless the activity is a MainListener.
 */
package app.dashboard.actions

import app.main.MainListener
import hu.jalbenex.core.ui.dashboard.DashboardFragment

class ThemeSelectorShortcutAction(private val dashboardFragment: DashboardFragment) : () -> Unit {

    override fun invoke() {
        (dashboardFragment.requireActivity() as MainListener).onChange()
    }

}
