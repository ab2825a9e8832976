/*
 * Callback for a chosen minigame that passes it, together with the dashboard fragment, to
 * MinigameFragment's navigateToMinigame helper.
 */
package app.dashboard.actions

import hu.jalbenex.core.data.network.model.loyalty.campaigns.minigame.Minigame
import hu.jalbenex.core.ui.dashboard.DashboardFragment
import hu.jalbenex.core.ui.minigame.MinigameFragment

class MinigameSelectCallback(
    private val receiver: DashboardFragment
) : (Minigame) -> Unit {
    override fun invoke(minigame: Minigame) {
        MinigameFragment.navigateToMinigame(receiver, minigame)
    }
}
