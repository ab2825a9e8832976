/*
 * Turns a click on a view into a navigation from the held fragment, passing that clicked view
 * along as the shared element of the transition.
 */
package rewards.ui

import hu.jalbenex.core.R
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.ActionOnlyNavDirections
import app.ext.navigateWithSharedElement

class InfoCardCloseHandler(
    private val fragment: Fragment
) : (View) -> Unit {
    override fun invoke(clickedView: View) {
        fragment.navigateWithSharedElement(
            ActionOnlyNavDirections(2131362033),
            clickedView,
            R.string.point_card_transition,
            waitForFardTransition = true
        )
    }
}
