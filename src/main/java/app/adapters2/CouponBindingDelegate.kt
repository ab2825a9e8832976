/*
 * Builds the tier benefit card's views once through CouponItemHolder. On each bind it fills in the
 * value, detail text and image from the holder's current coupon, sets a click forwarder, and
 * registers the container with the HitBoxTracker.
 */
package app.adapters2

import app.analytics2.HitBoxTracker
import app.rewards.tierbenefits.TierBenefitClickHandler
import com.bumptech.glide.Glide
import fuelamount.adapter.ItemViewHolder
import hu.jalbenex.core.domain.model.CouponItem
import hu.jalbenex.core.domain.model.TierLevel

// Binds a tier benefit card of the rewards list (frag_coupons_tier_coupon_card).
class CouponBindingDelegate(
    private val hitBoxTracker: HitBoxTracker,
    private val level: TierLevel,
    private val handler: TierBenefitClickHandler
) : (ItemViewHolder<CouponItem>) -> Unit {
    override fun invoke(holder: ItemViewHolder<CouponItem>) {
        val views = CouponItemHolder(holder, hitBoxTracker, level, handler)
        // The click listener and hit box are set inside the bind action, so they refer to the
        // coupon the row shows now, not one from an earlier bind.
        holder.bind {
            val coupon = holder.item
            views.valueView.text = coupon.getValueString(holder.itemView.context)
            views.detailView.text = coupon.detailTitle
            Glide.with(holder.itemView).load(coupon.imageUrl).into(views.iconView)
            views.containerView.setOnClickListener(CouponClickForwarder(coupon, views))
            hitBoxTracker.registerHitBox(views.containerView, CouponEventProvider(coupon, views))
        }
    }
}
