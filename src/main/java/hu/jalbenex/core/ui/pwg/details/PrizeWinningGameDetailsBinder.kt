/*
 * Adapts PrizeWinningGameDetailsBinding.bind into a function from View to binding, which the
 * details fragment hands to its base class.
 */
package hu.jalbenex.core.ui.pwg.details

import android.view.View
import app.ui.binding.PrizeWinningGameDetailsBinding

class PrizeWinningGameDetailsBinder :
        Function1<View, PrizeWinningGameDetailsBinding> {
    override fun invoke(p1: View): PrizeWinningGameDetailsBinding = PrizeWinningGameDetailsBinding.bind(p1)

    companion object {
        // One shared instance, since the binder holds no state.
        val BINDER = PrizeWinningGameDetailsBinder()
    }
}
