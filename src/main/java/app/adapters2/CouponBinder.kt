/*
 * Binds one reward coupon row from its CouponItem through the views held by CouponViewHolder. Each
 * bind first reports the row for offer-visibility analytics, then sets the title, image, click and
 * transition name. It then works through the discount badge, reusability label, tint, time limit
 * and free-text tag, in that order. Later steps can undo earlier ones: an inactive time limit
 * hides groups shown before it, and a non-empty freeTextTag replaces the discount text and shows
 * the discount group again. Groups are reset to gone before they are set, so a reused row keeps
 * none of its previous coupon's state.
 */
package app.adapters2

import hu.jalbenex.core.R
import android.widget.ImageView
import app.analytics2.HitBoxTracker
import app.di.formatResource
import util.setTextOrHide
import androidx.core.content.ContextCompat
import clicks.bindClickListener
import com.bumptech.glide.Glide
import hu.jalbenex.core.domain.model.CouponItem
import hu.jalbenex.core.domain.model.CouponValueType
import hu.jalbenex.core.util.analytics.event.BaseOfferEvent
import fuelamount.adapter.ItemViewHolder
import java.util.Calendar
import androidx.core.view.isVisible
import app.ext.gone
import app.ext.visible

internal class CouponBinder(
        private val holder:ItemViewHolder<CouponItem>,
        private val eventHandler: HitBoxTracker,
        private val couponViewHolder:CouponViewHolder
) : (List<Any>) -> Unit {
    override fun invoke(payloads: List<Any>) {
        val coupon = holder.item
        val parent = holder.itemView
        coupon.bindOfferVisibleEventForAnalytics(
                eventHandler,
                parent,
                BaseOfferEvent.Location.rewards,
                holder.bindingAdapterPosition
        )
        val coupon2 = holder.item
        with(couponViewHolder) {
            delegate.itemView.contentDescription = "coupon" + coupon2.id

            title.text = coupon2.title
            val context = delegate.context
            Glide.with(context).load(coupon2.imageUrl).into(itemImage)

            couponWrapper.transitionName = coupon2.id
            couponWrapper.bindClickListener(CouponClickListener(couponViewHolder,coupon2))

            discountGroup.gone()
            mainContentGroup.gone()

            // True only for a valid coupon whose validity date falls before now plus
            // slow_down_notification_validity_days. With that value at 3, a coupon ending in 2
            // days shows the label and one ending in 5 days does not. A null validity gives false.
            val withExtraEpsilon = coupon2.validity?.let {
                val slowDownEndDate = Calendar.getInstance().apply {
                    add(
                        Calendar.DATE,
                        context.resources.getInteger(R.integer.slow_down_notification_validity_days)
                    )
                }.time
                slowDownEndDate.after(it) && coupon2.isValid
            }?:false

            slowDownInfoLabel.isVisible = withExtraEpsilon

            discount.text = coupon2.getValueString(context)
            discountGroup.visible()
            // A null value type hides the discount group again. FIXD and FIXP get the fuel icon,
            // LP_L gets the progress icon, and every other type gets no icon.
            when(coupon2.getValueType()){
                CouponValueType.FIXD, CouponValueType.FIXP -> discount.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_product_fuel,0,0,0)
                CouponValueType.LP_L -> discount.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_progress_v2,0,0,0)
                CouponValueType.PERC ->{discount.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0)}
                null -> discountGroup.gone()
                else -> discount.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0)
            }

            freeCoupon.gone()
            loyaltyMember.gone()
            mainContentGroup.visible()
            val reusability = coupon2.reusability
            // -1 shows the infinity icon with no text. 0, 1 and null hide the whole main content
            // group. Higher values show the remaining uses, reusability minus usageNumber, so 5
            // and 2 give 3. In that branch usageNumber must be non-null, or the !! throws.
            when {
                reusability == -1 -> {
                    limitedCoupon.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_infinity,0,0,0)
                    limitedCoupon.text = null
                }
                reusability == 0 || reusability == 1 || reusability == null -> {
                    mainContentGroup.gone()
                }
                else -> {
                    limitedCoupon.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    limitedCoupon.text = formatResource(R.string.reusability_coupon_limit,context,reusability - coupon2.usageNumber!!)
                    freeCoupon.visible()
                    loyaltyMember.visible()
                    (freeCoupon as? ImageView)?.let { Glide.with(context).load(coupon2.imageUrl).into(it) }
                    (loyaltyMember as? ImageView)?.let { Glide.with(context).load(coupon2.imageUrl).into(it) }
                }
            }
            // A non-empty freeTextTag hides the main content whichever reusability branch ran.
            if (!coupon2.freeTextTag.isNullOrEmpty()) mainContentGroup.gone()
            val isInactive = !coupon2.isValid
            inactiveCoupon.isVisible = isInactive
            // Valid coupons get white tints and invalid ones get the black tints of
            // applyTintColors, so each bind sets one of the two.
            if (coupon2.isValid) {
                couponImage.setColorFilter(ContextCompat.getColor(context, R.color.white))
                limitedCoupon.backgroundTintList = ContextCompat.getColorStateList(context, R.color.white)
                couponStickerImage.setColorFilter(ContextCompat.getColor(context, R.color.white))
                discount.backgroundTintList = ContextCompat.getColorStateList(context, R.color.white)
            } else applyTintColors()

            offerValidity.gone()
            // An active time limit turns the discount badge into a clock with start and end dates,
            // replacing the value text. An inactive one hides the badge, main content and
            // slow-down label, marks the coupon inactive and shows the dates in offerValidity
            // instead.
            coupon2.timeLimit?.let { timeLimit ->
                if(timeLimit.valid) {
                    discountGroup.visible()
                    discount.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_clock,0,0,0)
                    discount.text = formatResource(R.string.coupon_time_limit_active,context,dateFormat.format(timeLimit.startTime.time),dateFormat.format(timeLimit.endTime.time))
                }else {
                    discountGroup.gone()
                    mainContentGroup.gone()
                    slowDownInfoLabel.gone()
                    inactiveCoupon.visible()
                    applyTintColors()
                    offerValidity.setTextOrHide(formatResource(R.string.coupon_time_limit_not_active, context, dateFormat.format(timeLimit.startTime.time), dateFormat.format(timeLimit.endTime.time)))
                }
            }

            // This runs last, so a non-empty tag overrides both the value and the time-limit text.
            // It also shows the discount group even after an inactive time limit hid it.
            coupon2.freeTextTag?.let {
                if(it.isNotEmpty()){
                    discount.text = coupon2.freeTextTag
                    discount.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0)
                    discountGroup.visible()
                    discount.visible()
                }
            }
            // These two views are nullable; where they exist, both follow isSpecialOffer.
            boltDealFull?.isVisible = coupon2.isSpecialOffer
            challengerDeal?.isVisible = coupon2.isSpecialOffer
        }
    }
}
