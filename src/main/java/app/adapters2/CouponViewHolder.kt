package app.adapters2

import hu.jalbenex.core.R
import android.widget.ImageView
import app.res.ContextResources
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
        val back = ContextResources.Colors.resolve(delegate.context, R.color.black)
        couponImage.setColorFilter(back)
        limitedCoupon.backgroundTintList = ContextResources.resolveTintList(delegate.context, R.color.black)
        val back2 = ContextResources.Colors.resolve(delegate.context, R.color.black)
        couponStickerImage.setColorFilter(back2)
        discount.backgroundTintList = ContextResources.resolveTintList(delegate.context, R.color.black)
    }
}
