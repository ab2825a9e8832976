package coupons

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import app.adapter.DelegateAdapter
import app.analytics2.HitBoxTracker
import fuelamount.adapter.ItemDelegate
import hu.jalbenex.core.R
import hu.jalbenex.core.domain.model.CouponItem
import hu.jalbenex.core.domain.model.loyalty.LoyaltyCouponEmpty
import hu.jalbenex.core.domain.model.loyalty.LoyaltyCouponTutorial
import hu.jalbenex.core.domain.model.subscription.SubscriptionItem

// The rows of the loyalty card's coupon carousel: coupons, the empty state, the scanning tutorial and subscriptions.

/**
 * A coupon card. Special offers glow with the device's tilt: each bound special offer adds a listener to
 * [glowSensorListeners] (called with the tilt and the width of the first visible card) and removes it when recycled.
 */
fun couponDelegate(
    analyticsManager: HitBoxTracker,
    glowSensorListeners: ArrayList<(Float, Int?) -> Unit>,
    onCouponClick: (CouponItem) -> Unit
): DelegateAdapter<*, *, *> = ItemDelegate<CouponItem, Any>(
    R.layout.item_loyalty_coupon,
    { _, _ -> this is CouponItem },
    {
        val title = findView<TextView>(R.id.couponTitle)
        val glow = findView<View>(R.id.couponGlow)
        var glowListener: ((Float, Int?) -> Unit)? = null
        bind {
            val coupon = item
            title.text = coupon.title
            glow.isVisible = coupon.isSpecialOffer
            glowListener?.let { glowSensorListeners.remove(it) }
            glowListener = null
            if (coupon.isSpecialOffer) {
                val listener: (Float, Int?) -> Unit = { tilt, width ->
                    glow.translationX = tilt * (width ?: itemView.width)
                }
                glowSensorListeners.add(listener)
                glowListener = listener
            }
            itemView.setOnClickListener {
                analyticsManager.sendEvent("loyalty_card_coupon_click", mapOf("coupon_id" to coupon.id))
                onCouponClick(coupon)
            }
        }
        recycleAction = {
            glowListener?.let { glowSensorListeners.remove(it) }
            glowListener = null
        }
    }
)

/** Shown when the customer has neither coupons nor subscriptions; its button closes the card. */
fun couponEmptyDelegate(onClose: () -> Unit): DelegateAdapter<*, *, *> = ItemDelegate<LoyaltyCouponEmpty, Any>(
    R.layout.item_loyalty_coupon_empty,
    { _, _ -> this === LoyaltyCouponEmpty },
    {
        findView<View>(R.id.couponEmptyButton).setOnClickListener { onClose() }
    }
)

/** The first card of a non-empty carousel: explains scanning, opens the tutorial when tapped. */
fun couponTutorialDelegate(onTutorialClick: () -> Unit): DelegateAdapter<*, *, *> = ItemDelegate<LoyaltyCouponTutorial, Any>(
    R.layout.item_loyalty_coupon_tutorial,
    { _, _ -> this === LoyaltyCouponTutorial },
    {
        itemView.setOnClickListener { onTutorialClick() }
    }
)

/** A subscription card: a tap opens the subscription, its action button acts on it. */
fun subscriptionDelegate(
    onSubscriptionClick: (SubscriptionItem) -> Unit,
    onSubscriptionAction: (SubscriptionItem) -> Unit
): DelegateAdapter<*, *, *> = ItemDelegate<SubscriptionItem, Any>(
    R.layout.item_loyalty_subscription,
    { _, _ -> this is SubscriptionItem },
    {
        val title = findView<TextView>(R.id.subscriptionTitle)
        val image = findView<ImageView>(R.id.subscriptionImage)
        val action = findView<View>(R.id.subscriptionAction)
        bind {
            val subscription = item
            title.text = subscription.title
            image.contentDescription = subscription.name ?: subscription.title
            itemView.setOnClickListener { onSubscriptionClick(subscription) }
            action.setOnClickListener { onSubscriptionAction(subscription) }
        }
    }
)
