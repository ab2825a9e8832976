package app.adapters2

import app.analytics2.HitBoxTracker
import app.dashboard.actions.PreFilterSelectHandler
import app.adapters.AnyItemViewHolder as ItemViewHolder

class ActionBinder(
    private val preFilterSelectHandler: PreFilterSelectHandler,
    private val hitBoxTracker: HitBoxTracker
) : (ItemViewHolder) -> Unit {

    override fun invoke(holder: ItemViewHolder) {
        val prefilterDelegate = PrefilterHolder(holder, preFilterSelectHandler)

        holder.bind(
            PrefilterListBinder(hitBoxTracker, holder, prefilterDelegate)
        )
    }
}
