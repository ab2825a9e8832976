/*
 * Adapts QuitPrizeWinningGameBinding.bind into a function from View to binding, which the quit
 * dialog hands to its base class.
 */
package hu.jalbenex.core.ui.pwg.quit

import android.view.View
import app.ui.binding.QuitPrizeWinningGameBinding

class QuitPrizeWinningGameBinder :
        Function1<View, QuitPrizeWinningGameBinding> {
    override fun invoke(p1: View): QuitPrizeWinningGameBinding = QuitPrizeWinningGameBinding.bind(p1)

    companion object {
        // One shared instance, since the binder holds no state.
        val BINDER = QuitPrizeWinningGameBinder()
    }
}
