/*
 * A holder setup that does nothing, so no binder gets registered.
 */
package app.adapters2

import fuelamount.adapter.ItemViewHolder

object EmptyDelegateInit : (ItemViewHolder<*>) -> Unit {
    override fun invoke(holder: ItemViewHolder<*>) {
        //NOP
    }
}
