package app.coupon.adapter

import androidx.recyclerview.widget.RecyclerView
import hu.jalbenex.core.domain.model.CouponItem

// A coupon row: its view holder and the handler of its taps, called with the coupon and the row's position
class CouponAdapter(
    @JvmField val viewHolder: RecyclerView.ViewHolder,
    @JvmField val callback: (CouponItem, Int) -> Unit,
)
