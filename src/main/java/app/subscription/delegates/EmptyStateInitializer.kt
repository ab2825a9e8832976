/*
 * Gives an empty-state holder a bind action that does nothing, since no data is shown.
 */
package app.subscription.delegates

import app.subscription.holder.ItemViewHolder

class EmptyStateInitializer : (ItemViewHolder) -> Unit {

    override fun invoke(viewHolder: ItemViewHolder) {
        viewHolder.bindAction = EmptyStateHandler()
    }
}
