/*
 * Runs once per offer holder. It looks up the offer views, adds an outline to the item view and
 * sets OfferItemBinder as the bind action. The binder fills those views on each bind.
 */
package app.subscription.delegates

import hu.jalbenex.core.R
import app.subscription.holder.ItemViewHolder
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.ext.setOutline
import subscriptions.OfferTapHandler
import app.analytics2.HitBoxTracker

class OfferItemInitializer(
    private val subscriptionItemTouchHandler: HitBoxTracker,
    private val subscriptionItemClickHandler: OfferTapHandler
) : (ItemViewHolder) -> Unit {

    override fun invoke(viewHolder: ItemViewHolder) {
        val container = viewHolder.findView<View>(R.id.offerItemContainer)
        val imageView = viewHolder.findView<ImageView>(R.id.couponImage)
        val titleView = viewHolder.findView<TextView>(R.id.couponName)
        val priceView = viewHolder.findView<TextView>(R.id.couponOurPrice)
        val originalPriceView = viewHolder.findView<TextView>(R.id.couponOriginalPrice)
        val discountContainer = viewHolder.findView<View>(R.id.discountContainer)

        viewHolder.itemView.setOutline()
        viewHolder.bindAction = OfferItemBinder(
            viewHolder,
            imageView,
            titleView,
            priceView,
            discountContainer,
            originalPriceView,
            container,
            subscriptionItemTouchHandler,
            subscriptionItemClickHandler)
    }
}
