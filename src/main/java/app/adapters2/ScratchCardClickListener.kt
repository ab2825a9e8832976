/*
 * Forwards a click on a scratch card row to the callback with the card, the row view and the
 * holder's adapter position. It reads holder.item at click time, so a recycled holder reports its
 * current card.
 */
package app.adapters2

import android.view.View
import app.adapters.AnyItemViewHolder as ItemViewHolder
import hu.jalbenex.core.data.network.model.loyalty.campaigns.ScratchCard
import hu.jalbenex.core.domain.model.dashboard.ScratchCardData

class ScratchCardClickListener(
    private val holder: ItemViewHolder,
    private val onCardClick: (ScratchCard, View, Int?) -> Unit
) : View.OnClickListener {
    override fun onClick(p0: View?) {
        val scratchCard = (holder.item as ScratchCardData).scratchCard
        onCardClick.invoke(scratchCard, holder.itemView, holder.bindingAdapterPosition)
    }
}
