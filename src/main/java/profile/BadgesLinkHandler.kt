/*
 * The value of kind picks the job: kind 0 turns a regex match into BadgesData and navigates with
 * BadgesNavAction, and any other kind binds a click on a list item view to a
 * CloseLoyaltyCardAction.
 */
package profile

import androidx.navigation.fragment.findNavController
import clicks.ViewClickBinder
import app.coupon.adapter.ActionClickListener
import app.ext.navigateSafe
import app.ui.callbacks.CloseLoyaltyCardAction
import fuelamount.adapter.ItemViewHolder
import hu.jalbenex.core.ui.profile.ProfileFragment
import hu.jalbenex.core.ui.profile.badges.BadgesData
import kotlin.text.MatchResult

class BadgesLinkHandler(val owner: Any, val kind: Int) : (Any) -> Unit {
    override fun invoke(input: Any): Unit {
        when (kind) {
            0 -> {
                // Needs at least two capture groups, and group 2 must be an integer string, or
                // toInt throws NumberFormatException.
                val data = BadgesData((input as MatchResult).groupValues[1], (input as MatchResult).groupValues[2].toInt())
                (owner as ProfileFragment).findNavController().navigateSafe(BadgesNavAction(data), null)
            }
            else -> {
                ViewClickBinder.bindClick((input as ItemViewHolder<*>).findView(2131363606), ActionClickListener(owner as CloseLoyaltyCardAction))
            }
        }
    }
}
