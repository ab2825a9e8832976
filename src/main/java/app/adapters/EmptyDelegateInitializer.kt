package app.adapters

import fuelamount.adapter.ItemViewHolder

class EmptyDelegateInitializer : (Any?) -> Any? {
    override fun invoke(value: Any?) {
        value as ItemViewHolder
    }
}
