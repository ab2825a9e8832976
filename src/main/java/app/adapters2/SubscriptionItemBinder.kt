/*
 * Binds a subscription card. It registers the row for tracking, sizes the image container as a
 * fraction of the screen width and loads the primary image. It then shows the current price,
 * adding the full price struck through when a discount exists. Every item read casts holder.item
 * to SubscriptionItem.
 */
package app.adapters2

import hu.jalbenex.core.R
import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import app.analytics2.HitBoxTracker
import app.billing.address.ViewHolderClickAction
import app.dashboard.actions.SubscriptionItemClickCallback
import app.di.MoneyFormatter
import app.ext.setOutline
import app.ext.strikeThrough
import clicks.bindClick
import com.bumptech.glide.Glide
import app.adapters.AnyItemViewHolder as ItemViewHolder
import hu.jalbenex.core.domain.model.subscription.SubscriptionItem
import kotlin.math.roundToInt

class SubscriptionItemBinder(
    private val clickHelper: HitBoxTracker,
    private val holder: ItemViewHolder,
    private val imageContainer: View,
    private val imageView: ImageView,
    private val titleView: TextView,
    private val priceView: TextView,
    private val discountLayout: LinearLayout,
    private val oldPriceView: TextView,
    private val onClick: SubscriptionItemClickCallback
) : (List<Any?>) -> Unit {
    override fun invoke(p1: List<Any?>) {
        clickHelper.registerHitBox(
            holder.itemView,
            ViewHolderClickAction(holder, 2)
        )

        // Uses the whole display width from system resources, not the parent's width; for example,
        // 1080 px times a multiplier of 0.5 gives 540 px.
        val screenWidth = Resources.getSystem().displayMetrics.widthPixels
        val mutableValue = TypedValue()
        // The dimension is read as a raw float so it can serve as a multiplier.
        holder.context.resources.getValue(R.dimen.multiplier_seventy, mutableValue, true)
        imageContainer.layoutParams.width = (screenWidth * mutableValue.float).roundToInt()
        imageContainer.setOutline()

        Glide.with(holder.context).load((holder.item as SubscriptionItem).imagePrimary)
            .into(imageView)

        titleView.text = (holder.item as SubscriptionItem).title
        val priceText = with(holder.item as SubscriptionItem) {
            // The discounted price wins when present; otherwise the regular price is shown.
            MoneyFormatter.format(discountedPrice ?: price, currency, holder.context)
        }
        priceView.text = priceText

        // The old-price row shows only when discountedPrice is non-null; while it is hidden, the
        // old price view is not rewritten.
        discountLayout.isVisible = (holder.item as SubscriptionItem).discountedPrice != null

        if (discountLayout.isVisible) {
            val oldPrice = with(holder.item as SubscriptionItem) {
                MoneyFormatter.format(price, currency, holder.context)
            }
            with(oldPriceView) {
                text = oldPrice
                strikeThrough()
            }
        }

        // Only the image container opens the item, and the callback receives the holder.
        imageContainer.bindClick(HolderClickListener(onClick, holder))
    }
}
