/*
 * Initializer that only requires a view holder; any other argument fails the cast.
 */
package app.adapters

import app.adapters.AnyItemViewHolder as ItemViewHolder

class EmptyDelegateInitializer : (Any?) -> Any? {
    override fun invoke(value: Any?) {
        value as ItemViewHolder
    }
}
