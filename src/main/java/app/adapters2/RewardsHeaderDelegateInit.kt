/*
 * On holder creation, looks up the title and show-all views once. It hands them, together with the
 * holder and handler, to a RewardsHeaderBinder through holder.onCreate.
 */
package app.adapters2

import hu.jalbenex.core.R
import hu.jalbenex.core.domain.model.RewardsChallengesHeader
import hu.jalbenex.core.ui.common.RemoteTextView
import fuelamount.adapter.ItemViewHolder
import rewards.ui.InfoCardCloseHandler

class RewardsHeaderDelegateInit(private val onBind:InfoCardCloseHandler) : (ItemViewHolder<RewardsChallengesHeader>) -> Unit {
    override fun invoke(holder:ItemViewHolder<RewardsChallengesHeader>) {
        val title = holder.findView<RemoteTextView>(R.id.title)
        val showAllBtn = holder.findView<RemoteTextView>(R.id.showAllBtn)
        holder.onCreate(RewardsHeaderBinder(title,holder,showAllBtn,onBind))
    }
}
