package gamedetails

import android.view.View
import hu.jalbenex.core.ui.pwg.details.PrizeWinningGameDetailsFragment

// The rules page has loaded: the screen is shown.
class PageFinishedAction(private val fragment: PrizeWinningGameDetailsFragment) : () -> Unit {
    override fun invoke() {
        fragment.binding.root.visibility = View.VISIBLE
    }
}
