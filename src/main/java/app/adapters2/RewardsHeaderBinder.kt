/*
 * Binds the rewards challenges header. completedChallenges picks the title string, and
 * showAllButtonVisible shows or removes the show-all view. A click on show-all goes to a
 * RewardsHeaderClickListener built from the InfoCardCloseHandler.
 */
package app.adapters2

import hu.jalbenex.core.R
import android.view.View
import clicks.bindClickListener
import hu.jalbenex.core.domain.model.RewardsChallengesHeader
import hu.jalbenex.core.ui.common.RemoteTextView
import fuelamount.adapter.ItemViewHolder
import rewards.ui.InfoCardCloseHandler

internal class RewardsHeaderBinder(
        private val titleView: RemoteTextView,
        private val holder:ItemViewHolder<RewardsChallengesHeader>,
        private val showAllView: RemoteTextView,
        private val onShowAll: InfoCardCloseHandler
) : (List<Any>) -> Unit {
    override fun invoke(payloads: List<Any>) {
        val title = if ((holder.item.completedChallenges))
            R.string.challenges_completed
        else R.string.title_available_challenges
        titleView.setTextRemote(title)

        // GONE rather than INVISIBLE, so a hidden button takes no space.
        val visibility =
            if ((holder.item.showAllButtonVisible)) View.VISIBLE
            else View.GONE
        showAllView.visibility = visibility
        // Transition name for the shared element transition
        showAllView.transitionName = "transitionRewardsChallengesHeaderDelegate" + holder.item.completedChallenges
        showAllView.bindClickListener(RewardsHeaderClickListener(onShowAll, showAllView))
    }
}
