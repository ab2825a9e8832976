/*
 * Sets up prefilter list rows by wrapping the view holder in a PrefilterHolder that carries the
 * select handler. It then registers a PrefilterListBinder built from the tracker, the holder and
 * that wrapper.
 */
package app.adapters2

import app.analytics2.HitBoxTracker
import app.dashboard.actions.PreFilterSelectHandler
import app.adapters.AnyItemViewHolder as ItemViewHolder
import hu.jalbenex.core.domain.model.dashboard.PrefilterData

class ActionBinder(
    private val preFilterSelectHandler: PreFilterSelectHandler,
    private val hitBoxTracker: HitBoxTracker
) : (ItemViewHolder) -> Unit {

    override fun invoke(holder: ItemViewHolder) {
        // The cast assumes a holder typed for PrefilterData, and any other holder throws
        // ClassCastException before anything is bound.
        val prefilterDelegate = PrefilterHolder(holder as fuelamount.adapter.ItemViewHolder<PrefilterData>, preFilterSelectHandler)

        holder.bind(
            PrefilterListBinder(hitBoxTracker, holder, prefilterDelegate)
        )
    }
}
