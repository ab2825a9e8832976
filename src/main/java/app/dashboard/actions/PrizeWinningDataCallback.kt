/*
 * Callback that forwards each received prize-winning game data object to the dashboard fragment
 * for display.
 */
package app.dashboard.actions

import hu.jalbenex.core.domain.model.dashboard.PrizeWinningGameData
import hu.jalbenex.core.ui.dashboard.DashboardFragment

class PrizeWinningDataCallback(
    private val receiver: DashboardFragment
) : (PrizeWinningGameData) -> Unit {
    override fun invoke(data: PrizeWinningGameData) {
        receiver.showPrizeWinningData(data)
    }
}
