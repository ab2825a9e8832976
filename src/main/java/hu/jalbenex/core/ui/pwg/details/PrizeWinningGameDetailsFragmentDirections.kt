package hu.jalbenex.core.ui.pwg.details

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import hu.jalbenex.core.R

// Where the prize winning game details lead: the dialog that asks whether to quit the game.
class PrizeWinningGameDetailsFragmentDirections private constructor() {
    companion object {
        fun actionPrizeWinningGameDetailsFragmentToQuitPrizeWinningGameDialog(): NavDirections =
            ActionOnlyNavDirections(R.id.quitPrizeWinningGameDialog)
    }
}
