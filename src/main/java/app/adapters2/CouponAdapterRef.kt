/*
 * Looks up a coupon card's views once, when the holder is constructed, and keeps them as fields
 * for the coupon view holders that extend this class. The coupons list is passed on to
 * CouponViewHolder2 as its glow sensor listener list. The as? cast cannot check element types at
 * runtime.
 */
package app.adapters2

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import dialog.CouponClickHandler
import fuelamount.adapter.ItemViewHolder
import hu.jalbenex.core.R
import hu.jalbenex.core.domain.model.CouponItem
import java.text.SimpleDateFormat
import java.util.Locale

// The views of a coupon card, shared by the coupon view holders, with the list's glow sensor listeners and the
// handler of their taps.
@Suppress("UNCHECKED_CAST")
abstract class CouponAdapterRef(
    delegate: ItemViewHolder<CouponItem>,
    val coupons: List<Any>,
    val eventHandler: CouponClickHandler,
) : CouponViewHolder2(delegate, coupons as? MutableList<GlowSensorChangeListener>, eventHandler) {
    /**
     * Each lookup runs once per holder, not on each bind, so binders only set contents on these
     * fields.
     */
    val couponWrapper: View = delegate.findView(R.id.card_container)
    val title: TextView = delegate.findView(R.id.card_title)
    val itemImage: ImageView = delegate.findView(R.id.card_image)
    val discountGroup: View = delegate.findView(R.id.coupon_card_value_container)
    val discount: TextView = delegate.findView(R.id.coupon_card_value_text)
    val mainContentGroup: View = delegate.findView(R.id.coupon_card_footer)
    val limitedCoupon: TextView = delegate.findView(R.id.limited_coupon)
    val freeCoupon: View = delegate.findView(R.id.free_coupon)
    val loyaltyMember: View = delegate.findView(R.id.loyalty_member)
    val inactiveCoupon: View = delegate.findView(R.id.inactive_coupon)
    val slowDownInfoLabel: View = delegate.findView(R.id.slow_down_info_label)
    val offerValidity: TextView = delegate.findView(R.id.card_date)

    // Only the special offer cards have these.
    val boltDealFull: View? = delegate.itemView.findViewById(R.id.bolt_deal_full)
    /**
     * findViewById returns null on layouts without this view, which is why these two fields are
     * nullable.
     */
    val challengerDeal: View? = delegate.itemView.findViewById(R.id.challenger_deal)

    /**
     * Locale.getDefault() is read once at construction, so a later locale change does not reach
     * this formatter.
     */
    val dateFormat = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
}
