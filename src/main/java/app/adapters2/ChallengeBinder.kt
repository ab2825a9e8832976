/*
 * Binds the holder's current challenge item into views that were looked up ahead of time. Each
 * call first passes the background image to the click callback. It then unwraps the holder's
 * WrappedChallengeItem and passes it to bindChallengeItem, together with every stored view, the
 * tracker, location, listener, holder context, item view and adapter position.
 */
package app.adapters2

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView

import hu.jalbenex.core.domain.model.WrappedChallengeItem
import hu.jalbenex.core.ui.common.IconWithLoadingAndFallbackView
import hu.jalbenex.core.util.analytics.event.BaseOfferEvent

import app.analytics2.HitBoxTracker
import app.adapters.AnyItemViewHolder as ItemViewHolder

internal class ChallengeBinder(
    private val onOfferClick: (View) -> Unit,
    private val backgroundImage: ImageView,
    private val analytics: HitBoxTracker,
    private val location: BaseOfferEvent.Location,
    private val cardView: CardView,
    private val titleView: TextView,
    private val subtitleView: TextView,
    private val dateView: TextView,
    private val validityView: TextView,
    private val iconView: IconWithLoadingAndFallbackView,
    private val recyclerView: RecyclerView,
    private val group: Group,
    private val ctaView: TextView,
    private val divider: View,
    private val footerView: View,
    private val state: ChallengeClickListener,
    private val holder: ItemViewHolder
) : (List<Any>) -> Unit {

    /**
     * The payload list is never read, so a partial update redraws the whole card just as a full
     * bind does.
     */
    override fun invoke(payloads: List<Any>) {
        onOfferClick.invoke(backgroundImage)
        // holder.item must be a WrappedChallengeItem here, because any other value makes the cast
        // throw ClassCastException.
        val item = (holder.item as WrappedChallengeItem).item
        bindChallengeItem(
            analytics, location, cardView, backgroundImage, titleView, subtitleView, dateView,
            validityView, iconView, recyclerView, group, ctaView, divider, footerView, state, item,
            holder.context, holder.itemView, true, holder.bindingAdapterPosition
        )
    }
}
