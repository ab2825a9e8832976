/*
 * Header row setup that registers a no-op bind callback, so binding a header leaves its views as
 * inflated.
 */
package app.adapters2

import app.adapters.AnyItemViewHolder as ItemViewHolder
import kotlin.Unit
import kotlin.jvm.functions.Function1

class HeaderDelegateInitializer : Function1<ItemViewHolder, Unit> {
    override fun invoke(holder: ItemViewHolder) {
        holder.bind(EmptyItemBinder())
    }
}
