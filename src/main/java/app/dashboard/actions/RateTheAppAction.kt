package app.dashboard.actions

import hu.jalbenex.core.ui.dashboard.DashboardFragment
import hu.jalbenex.core.util.EnterTierOrTierSecure

// kind 0 triggers the rate-the-app flow; any other kind forwards to the wrapped function
class RateTheAppAction(private val target: Any, private val kind: Int) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> {
                val dashboardFragment = target as DashboardFragment
                dashboardFragment.rateTheAppHandler.onTriggerEvent(EnterTierOrTierSecure,
                    dashboardFragment.requireActivity())
            }
            else -> (target as Function0<*>).invoke()
        }
    }

}
