package app.dashboard.actions

import hu.jalbenex.core.domain.model.TierLevel
import hu.jalbenex.core.ui.dashboard.DashboardFragment

// The debug menu's "Set tier...": one entry for each tier level, each storing that level
class TierMenuBuilder(private val fragment: DashboardFragment) : () -> Unit {
    override fun invoke() {
        fragment.showDebugMenu(TierLevel.values().associate { it.name to TierLevelUpdater(fragment, it) })
    }
}
