package app.coupon.adapter

import android.widget.TextView
import fuelamount.adapter.ItemViewHolder
import hu.jalbenex.core.domain.model.CouponItem

// A coupon row of the loyalty card's second list: the coupon's title
class CouponItemBinder : (ItemViewHolder<CouponItem>) -> Unit {
    override fun invoke(holder: ItemViewHolder<CouponItem>) {
        holder.bind { (holder.itemView as TextView).text = holder.item.title }
    }
}
