/*
 * Routes a click to one of two actions chosen by the integer which: 0 treats that as an
 * ActivityHost and calls proceed with an ActivityHostAction for it, and any other value opens the
 * consent screen with the prize-winning game data taken from the details fragment's arguments.
 */
package app.di

import android.view.View
import androidx.navigation.fragment.findNavController
import app.ext.navigateSafe
import ui.navigation.pwg.ActionPwgDetailsToPwgConsent
import hu.jalbenex.core.ui.pwg.details.PrizeWinningGameDetailsFragment

class DelegatingClickListener(
    val that: Any,
    val which: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // which and that must be passed as a matching pair, because a mismatched pair fails with a
        // ClassCastException at the cast.
        when (which) {
            0 -> {
                val host = that as ActivityHost
                host.proceed(onProceed = ActivityHostAction(host))
            }
            else -> {
                val action = ActionPwgDetailsToPwgConsent(ui.navigation.pwg.PrizeWinningGameDetailsFragmentArgs.fromBundle((that as PrizeWinningGameDetailsFragment).requireArguments()).prizeWinningGameData)
                that.findNavController().navigateSafe(action, null)
            }
        }
    }
}
