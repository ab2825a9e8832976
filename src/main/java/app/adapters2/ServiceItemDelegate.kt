/*
 * Looks up the title and icon views once per holder and hands them, with the holder, to a
 * ServiceItemBinder that runs on each bind.
 */
package app.adapters2

import hu.jalbenex.core.R
import app.adapters.AnyItemViewHolder as ItemViewHolder

class ServiceItemDelegate : (ItemViewHolder) -> Unit {
    override fun invoke(p1: ItemViewHolder) {
        p1.bind(
            ServiceItemBinder(
                p1.findView(R.id.tvItemTitleRegular),
                p1,
                p1.findView(R.id.ivitemStyle)
            )
        )
    }
}
