package subscriptions

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import app.adapter.DelegateAdapter
import app.di.AutoLoginModel
import app.di.MoneyFormatter
import app.ext.strikeThrough
import app.subscription.delegates.SubscriptionItemMatcher
import com.bumptech.glide.Glide
import fuelamount.adapter.ItemDelegate
import hu.jalbenex.core.R
import hu.jalbenex.core.domain.model.dashboard.Label
import hu.jalbenex.core.ui.common.RemoteTextView
import hu.jalbenex.core.domain.model.subscription.SubscriptionItem

/**
 * A subscription the customer can buy, shown as an offer card: picture, title, price (the discounted one with the
 * original struck through). A tap runs [onTap] with the card as the shared element; [onVisible] is the screen's
 * handler for an offer that came into view.
 */
fun SubscriptionActiveCouponDelegate(
    onTap: (SubscriptionItem, View, Int) -> Unit,
    onVisible: (SubscriptionItem, View, Int) -> Unit
): DelegateAdapter<*, *, *> =
    ItemDelegate<SubscriptionItem, AutoLoginModel>(
        R.layout.item_subscription_offer,
        SubscriptionItemMatcher,
        {
            val container = findView<View>(R.id.offerItemContainer)
            val imageView = findView<ImageView>(R.id.couponImage)
            val titleView = findView<TextView>(R.id.couponName)
            val priceView = findView<TextView>(R.id.couponOurPrice)
            val discountContainer = findView<View>(R.id.discountContainer)
            val originalPriceView = findView<TextView>(R.id.couponOriginalPrice)
            bind {
                Glide.with(context).load(item.imagePrimary).into(imageView)
                titleView.text = item.title
                priceView.text = MoneyFormatter.format(item.discountedPrice ?: item.price, item.currency, context)
                discountContainer.isVisible = item.discountedPrice != null
                if (item.discountedPrice != null) {
                    originalPriceView.text = MoneyFormatter.format(item.price, item.currency, context)
                    originalPriceView.strikeThrough()
                }
                container.transitionName = item.id
                container.setOnClickListener { onTap(item, container, bindingAdapterPosition) }
            }
        }
    )

/** A heading: of the subscriptions page (the customer's own subscriptions, then the ones it can buy), and of a dashboard block. */
fun LabelDelegate(): DelegateAdapter<*, *, *> =
    ItemDelegate<Label, AutoLoginModel>(
        R.layout.item_subscriptions_label,
        { _, _ -> this is Label },
        {
            val title = findView<RemoteTextView>(R.id.title)
            bind { title.setTextRemote(item.label) }
        }
    )
