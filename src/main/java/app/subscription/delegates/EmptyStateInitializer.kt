package app.subscription.delegates

import fuelamount.adapter.ItemViewHolder

class EmptyStateInitializer : (ItemViewHolder) -> Unit {

    override fun invoke(viewHolder: ItemViewHolder) {
        viewHolder.bindAction = EmptyStateHandler()
    }
}
