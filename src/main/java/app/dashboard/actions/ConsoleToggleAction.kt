package app.dashboard.actions

import app.main.MainCallback
import hu.jalbenex.core.ui.dashboard.DashboardFragment

// kind 0 toggles the console on the hosting activity; any other kind forwards to the wrapped function
class ConsoleToggleAction(private val target: Any, private val kind: Int) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> ((target as DashboardFragment).requireActivity() as MainCallback).onComplete()
            else -> (target as Function0<*>).invoke()
        }
    }

}
