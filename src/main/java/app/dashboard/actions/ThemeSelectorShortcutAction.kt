package app.dashboard.actions

import controller.ThemeSelectorShortcutHandler
import hu.jalbenex.core.ui.dashboard.DashboardFragment

class ThemeSelectorShortcutAction(private val dashboardFragment: DashboardFragment) : () -> Unit {

    override fun invoke() {
        (dashboardFragment.requireActivity() as ThemeSelectorShortcutHandler).onChange()
    }

}
