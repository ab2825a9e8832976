/*
 * Adapts a BadgeItem callback into navigation: each call navigates with an
 * ActionBadgesToBadeDetail that carries that badge.
 */
package app.badges

import androidx.navigation.fragment.NavHostFragment

import app.ext.navigateSafe
import hu.jalbenex.core.domain.model.loyalty.BadgeItem
import hu.jalbenex.core.ui.profile.badges.BadgesFragment

/** Navigates to the badge-detail screen for the chosen badge. */
class BadgeDetailNavigator(private val receiver: BadgesFragment) : Function1<BadgeItem, Unit> {
    override fun invoke(badge: BadgeItem) {
        // The NavController is looked up on every call, so the fragment must still be hosted in
        // navigation when the callback fires.
        NavHostFragment.findNavController(receiver).navigateSafe(ActionBadgesToBadeDetail(badge), null)
    }
}
