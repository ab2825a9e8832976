/*
 * Pushes the coupon list wrapped in a CouponSpecialOfferList row into an inner DelegatesAdapter.
 */
package app.adapters2

import fuelamount.adapter.DelegatesAdapter
import app.adapters.AnyItemViewHolder as ItemViewHolder

internal class AdapterListUpdater(
    private val adapter: DelegatesAdapter,
    private val holder: ItemViewHolder
) : (List<Any>) -> Unit {

    override fun invoke(it: List<Any>) {
        val oldValue = adapter.items
        val newValue = (holder.item as CouponSpecialOfferList).couponSpecialOfferList
        // The list argument is not read. The adapter is refreshed only when its items are null or
        // not equal to the row's list, so rebinding an equal list skips notifyDataSetChanged.
        if (oldValue == null || oldValue != newValue) {
            adapter.items = newValue
            adapter.notifyDataSetChanged()
        }
    }
}
