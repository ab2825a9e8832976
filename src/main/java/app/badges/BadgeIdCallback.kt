package app.badges

import hu.jalbenex.core.ui.profile.badges.BadgesFragment
import mvi.launch

/** Reloads the badge list; the received string is not used. */
class BadgeIdCallback(private val fragment: BadgesFragment) : Function1<String, Unit> {
    override fun invoke(id: String) {
        val viewModel = fragment.viewModel as BadgesViewModel
        viewModel.launch { viewModel.loadBadges() }
    }
}
