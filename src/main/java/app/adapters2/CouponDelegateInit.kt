/*
 * On holder creation, wraps the holder, the full item list and the click handler in a
 * CouponViewHolder. It then passes a CouponBinder, built with the HitBoxTracker, to
 * holder.onCreate.
 */
package app.adapters2

import app.analytics2.HitBoxTracker
import dialog.CouponClickHandler
import fuelamount.adapter.ItemViewHolder
import hu.jalbenex.core.domain.model.CouponItem

class CouponDelegateInit (
        private val eventHandler: CouponClickHandler,
        private val analytics: HitBoxTracker,
        private val items: List<Any>
) : (ItemViewHolder<CouponItem>) -> Unit {
    override fun invoke(holder:ItemViewHolder<CouponItem>) {
        val cViewHolder = CouponViewHolder(holder,items,eventHandler)
        holder.onCreate(CouponBinder(holder,analytics,cViewHolder))
    }
}
