/*
 * Extends CouponAdapterRef with the coupon and sticker image views, looked up once when the holder
 * is built. It also adds applyTintColors, the black tint CouponBinder applies to inactive coupons,
 * as the counterpart of its white tint for valid ones.
 */
package app.adapters2

import hu.jalbenex.core.R
import android.widget.ImageView
import androidx.core.content.ContextCompat
import hu.jalbenex.core.domain.model.CouponItem
import dialog.CouponClickHandler
import fuelamount.adapter.ItemViewHolder

internal class CouponViewHolder (
        delegate: ItemViewHolder<CouponItem>,
        coupons: List<Any>,
        eventHandler:CouponClickHandler,
) : CouponAdapterRef(delegate,coupons,eventHandler) {
    val couponImage = delegate.findView<ImageView>(R.id.couponImage)
    val couponStickerImage = delegate.findView<ImageView>(R.id.couponStickerImage)

    //Applies the inactive tint to the coupon icons and badges
    fun applyTintColors() {
        // Covers the same targets as the white branch in CouponBinder: both image filters and both
        // badge backgrounds.
        val back = ContextCompat.getColor(delegate.context, R.color.black)
        couponImage.setColorFilter(back)
        limitedCoupon.backgroundTintList = ContextCompat.getColorStateList(delegate.context, R.color.black)
        val back2 = ContextCompat.getColor(delegate.context, R.color.black)
        couponStickerImage.setColorFilter(back2)
        discount.backgroundTintList = ContextCompat.getColorStateList(delegate.context, R.color.black)
    }
}
