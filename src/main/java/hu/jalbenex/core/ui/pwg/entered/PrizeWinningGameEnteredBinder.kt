/*
 * Adapts PrizeWinningGameEnteredBinding.bind into a function from View to binding, which the
 * entered fragment hands to its base class.
 */
package hu.jalbenex.core.ui.pwg.entered

import android.view.View
import app.ui.binding.PrizeWinningGameEnteredBinding

class PrizeWinningGameEnteredBinder :
        Function1<View, PrizeWinningGameEnteredBinding> {
    override fun invoke(p1: View): PrizeWinningGameEnteredBinding =
        PrizeWinningGameEnteredBinding.bind(p1)

    companion object {
        // One shared instance, since the binder holds no state.
        val BINDER = PrizeWinningGameEnteredBinder()
    }
}
