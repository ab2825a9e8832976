package hu.jalbenex.core.ui.pwg.entered

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import hu.jalbenex.core.R

// Where the "entered the prize game" screen leads: fueling (the fuel amount screen) or the dashboard.
class PrizeWinningGameEnteredFragmentDirections private constructor() {
    companion object {
        fun actionPrizeWinningGameEnteredFragmentToFuelAmountFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.mivoFenFragment)

        fun actionPrizeWinningGameEnteredFragmentToDashboardFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.dashboardFragment)
    }
}
