/*
 * Sets up scratch card offer rows by finding the container and the remote title view and outlining
 * the container. It then registers a ScratchCardBinder with the tracker, event location, bottom
 * margin and click callback.
 */
package app.adapters2

import hu.jalbenex.core.R
import androidx.constraintlayout.widget.ConstraintLayout
import app.analytics2.HitBoxTracker
import app.ext.ViewUtils
import app.adapters.AnyItemViewHolder as ItemViewHolder
import hu.jalbenex.core.data.network.model.loyalty.campaigns.ScratchCard
import hu.jalbenex.core.ui.common.RemoteTextView
import hu.jalbenex.core.util.analytics.event.BaseOfferEvent
import android.view.View

class OfferBinder(
    private val hitBoxTracker: HitBoxTracker,
    private val location: BaseOfferEvent.Location,
    private val bottomMargin: Float,
    private val onItemClick: (ScratchCard, View, Int?) -> Unit
) : (ItemViewHolder) -> Unit {

    override fun invoke(holder: ItemViewHolder) {
        // R.id.container is looked up twice, typed as ConstraintLayout for the binder and as View
        // for the outline, and both lookups reach the same view.
        val actionIv = holder.findView<ConstraintLayout>(R.id.container)
        val titleTv = holder.findView<RemoteTextView>(R.id.offer_title)
        ViewUtils.setOutline(holder.findView<View>(R.id.container))

        holder.bind(
            ScratchCardBinder(
                holder,
                hitBoxTracker,
                titleTv,
                actionIv,
                location,
                bottomMargin,
                onItemClick
            )
        )
    }
}
