/*
 * Binding step for an action row: each call attaches a VoidClickListener wrapping the session
 * action to the whole item view and ignores its list argument.
 */
package app.adapters2

import app.dashboard.actions.CheckSessionAction
import clicks.bindClick
import app.adapters.AnyItemViewHolder as ItemViewHolder

class ActionItemBinder(
    private val holder: ItemViewHolder,
    private val onClick: CheckSessionAction
) : (List<Any?>) -> Unit {
    override fun invoke(p1: List<Any?>) {
        holder.itemView.bindClick(VoidClickListener(onClick))
    }

}
