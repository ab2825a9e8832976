/*
 * Per-bind logic for a reward challenge row. Each call runs the image loader on the icon, then
 * passes every cached view, the tracker and the click handler to the shared bindChallengeItem
 * function. The holder's item must be a WrappedChallengeItem. Its inner item, the holder's
 * context, the item view and the current adapter position are read again on every bind.
 */
package app.adapters2

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import app.analytics2.HitBoxTracker
import app.adapters.AnyItemViewHolder as ItemViewHolder
import hu.jalbenex.core.domain.model.WrappedChallengeItem
import hu.jalbenex.core.ui.common.IconWithLoadingAndFallbackView
import hu.jalbenex.core.util.analytics.event.BaseOfferEvent
import kotlin.Unit
import rewards.ui.RewardImageLoader

class RewardsChallengeBinder(
    private val imageLoader: RewardImageLoader,
    private val iconView: ImageView,
    private val navigator: HitBoxTracker,
    private val cardView: CardView,
    private val titleView: TextView,
    private val subtitleView: TextView,
    private val amountView: TextView,
    private val dateView: TextView,
    private val loadingIcon: IconWithLoadingAndFallbackView,
    private val recyclerView: RecyclerView,
    private val group: Group,
    private val footerView: TextView,
    private val topDivider: View,
    private val bottomDivider: View,
    private val actionHandler: ChallengeClickListener,
    private val holder: ItemViewHolder
) : Function1<List<Any?>, Unit> {
    /**
     * Every row bound by this class reports the rewards location.
     */
    private val location = BaseOfferEvent.Location.rewards
    override fun invoke(params: List<Any?>) {
        // The loader is invoked on the icon view first, before the rest of the row is filled.
        imageLoader(iconView)
        run {
            // The trailing false flag and the position come last. bindingAdapterPosition is read
            // at bind time, and it can be RecyclerView.NO_POSITION when the holder is not attached
            // to an adapter.
            bindChallengeItem(
                navigator,
                location,
                cardView,
                iconView,
                titleView,
                subtitleView,
                amountView,
                dateView,
                loadingIcon,
                recyclerView,
                group,
                footerView,
                topDivider,
                bottomDivider,
                actionHandler,
                (holder.getItem() as WrappedChallengeItem).item,
                holder.context,
                holder.itemView,
                false,
                holder.bindingAdapterPosition
            )
        }
    }
}
