/*
 * Builds a view holder's bind action for one of two kinds of item, chosen by which public
 * constructor was used. The subscription form sets an outline on the item view. It then hands a
 * presenter and the hit box tracker to SubscriptionItemBinder. The coupon form looks up five
 * coupon views once and gives them to CouponItemBinder. Each later bind then reuses those views.
 */
package app.subscription.delegates

import hu.jalbenex.core.R
import app.subscription.holder.ItemViewHolder
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.ui.callbacks.CouponModelActionCallback
import app.ui.callbacks.CouponModelCallback
import coupon.CouponItemBinder
import app.ext.setOutline
import offers.SubscriptionItemClickHandler
import app.analytics2.HitBoxTracker

// Sets up either a subscription item (initializerId 0) or a coupon item (initializerId 1).
class DelegateInitializer private constructor(
    private val initializerId: Int,
    private val item: Any,
    private val callback: Any
) : (ItemViewHolder) -> Unit {

    /**
     * The coupon form stores id 1, so invoke takes the else branch. The click handler becomes item
     * and the action callback becomes callback.
     */
    constructor(
        couponItemClickHandler: CouponModelCallback,
        modelActionCallback: CouponModelActionCallback
    ) : this(1, couponItemClickHandler, modelActionCallback)

    /**
     * The subscription form stores id 0. The click handler becomes item and the touch tracker
     * becomes callback.
     */
    constructor(
        subscriptionItemClickHandler: SubscriptionItemClickHandler,
        subscriptionItemTouchHandler: HitBoxTracker
    ) : this(0, subscriptionItemClickHandler, subscriptionItemTouchHandler)

    override fun invoke(viewHolder: ItemViewHolder) {
        when (initializerId) {
            0 -> {
                // The holder is cast to the adapter's generic holder type for SubscriptionItem. It
                // must really be of that type.
                val presenter = SubscriptionItemViewHolder(viewHolder as fuelamount.adapter.ItemViewHolder<hu.jalbenex.core.domain.model.subscription.SubscriptionItem>, item as SubscriptionItemClickHandler)
                with(viewHolder.itemView) {
                    setOutline()
                }
                viewHolder.bindAction =
                        SubscriptionItemBinder(presenter, viewHolder, callback as HitBoxTracker)
            }
            else -> {
                // The views are looked up once, when the holder is set up, so each bind does not
                // search the layout again.
                val imageView = viewHolder.findView<ImageView>(R.id.couponImage)
                val nameView = viewHolder.findView<TextView>(R.id.couponName)
                val statusContainer = viewHolder.findView<View>(R.id.statusContainer)
                val iconView = viewHolder.findView<View>(R.id.infoIcon)
                val infoText = viewHolder.findView<TextView>(R.id.infoText)

                viewHolder.bindAction = CouponItemBinder(
                    viewHolder,
                    imageView,
                    nameView,
                    statusContainer,
                    iconView,
                    infoText,
                    item as CouponModelCallback,
                    callback as CouponModelActionCallback
                )
            }
        }
    }
}
