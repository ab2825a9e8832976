/*
 * Bind action for an offer row. On each bind it reads the holder's SubscriptionItem and loads its
 * image with Glide. It fills in the title and the price, and shows the discount block only when a
 * discounted price exists. It also sets a transition name for shared-element animation. Finally it
 * sets a tap listener and registers the row with the hit box tracker.
 */
package app.subscription.delegates

import hu.jalbenex.core.R
import app.subscription.holder.ItemViewHolder
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import clicks.setOnSafeClickListener
import com.bumptech.glide.Glide
import app.di.MoneyFormatter.format as formatMoney
import app.di.getFormattedTextByResId as getString
import app.ext.strikeThrough
import hu.jalbenex.core.domain.model.subscription.SubscriptionItem
import subscriptions.OfferTapHandler
import app.analytics2.HitBoxTracker

class OfferItemBinder(
    private val viewHolder: ItemViewHolder,
    private val imageView: ImageView,
    private val titleView: TextView,
    private val priceView: TextView,
    private val discountContainer: View,
    private val originalPriceView: TextView,
    private val container: View,
    private val subscriptionItemTouchHandler: HitBoxTracker,
    private val subscriptionItemClickHandler: OfferTapHandler
) : (List<Any>) -> Unit {

    override fun invoke(payloads: List<Any>) {
        val item = viewHolder.item as SubscriptionItem

        Glide.with(viewHolder.context).load(item.imagePrimary).into(imageView)

        titleView.text = item.title

        // The shown price prefers the discounted price. For example, a price of 10 with a discount
        // of 8 shows 8, and the original 10 appears struck through beneath it.
        val currentPrice = item.discountedPrice ?: item.price
        priceView.text = R.string.offer_price.getString(
            viewHolder.context,
            formatMoney(currentPrice, item.currency, viewHolder.context)
        )

        val isDiscountAvailable = item.discountedPrice != null
        discountContainer.isVisible = isDiscountAvailable

        // When there is no discount, the original price text is left as it was and only its
        // container is hidden.
        if(isDiscountAvailable) {
            originalPriceView.text =
                formatMoney(item.price, item.currency, viewHolder.context)
            originalPriceView.strikeThrough()
        }

        // Using the item id gives each row a distinct transition name, so the container can serve
        // as a shared element.
        container.transitionName = item.id

        // The tap listener gets the container so the tap handler can animate from it.
        viewHolder.itemView.setOnSafeClickListener(OfferTapListener(subscriptionItemClickHandler, viewHolder, container))

        with(viewHolder) {
            val clickListener = OfferItemClickListener(this)
            subscriptionItemTouchHandler.registerHitBox(itemView, clickListener)
        }
    }
}
