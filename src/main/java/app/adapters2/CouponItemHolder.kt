/*
 * Holds the views of a coupon row, looked up through the delegate, together with a HitBoxTracker,
 * a TierLevel and a click callback taking the CouponItem, a View and an Int. It adds no binding
 * logic of its own.
 */
package app.adapters2

import fuelamount.adapter.ItemViewHolder
import app.analytics2.HitBoxTracker
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import hu.jalbenex.core.R
import hu.jalbenex.core.domain.model.CouponItem
import hu.jalbenex.core.domain.model.TierLevel

open class CouponItemHolder(
    delegate: ItemViewHolder<CouponItem>,
    val callback: HitBoxTracker,
    val tier: TierLevel,
    val clickCallback: (CouponItem, View, Int) -> Unit,
) :
    BaseDelegateHolder<CouponItem>(delegate) {
    /**
     * These lookups run once, when the holder is constructed, not each time a row is bound.
     */
    val valueView = delegate.findView<TextView>(R.id.textCouponValueForHolder)
    val containerView = delegate.findView<View>(R.id.itemHolderCoupon)
    val detailView = delegate.findView<TextView>(R.id.textCouponDetailAndValidity)
    val iconView = delegate.findView<ImageView>(R.id.imageCouponIcon)
    val separatorView = delegate.findView<View>(R.id.viewCouponSeparator)
}
