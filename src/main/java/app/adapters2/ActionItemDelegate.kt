/*
 * Set up once per holder, it hands that holder an ActionItemBinder carrying the holder and the
 * session action, and the binder then runs on each bind.
 */
package app.adapters2

import app.dashboard.actions.CheckSessionAction
import app.adapters.AnyItemViewHolder as ItemViewHolder

class ActionItemDelegate(
    private val onClick: CheckSessionAction
) : (ItemViewHolder) -> Unit {
    override fun invoke(p1: ItemViewHolder) {
        p1.bind(
            ActionItemBinder(
                p1, onClick
            )
        )
    }
}
