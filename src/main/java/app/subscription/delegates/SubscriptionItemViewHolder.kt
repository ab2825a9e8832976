/*
 * Binds one SubscriptionItem to a list row: title, a logo loaded by Glide, a click listener, a
 * usage line and an optional alert banner. The views are looked up once when the holder is built,
 * and bind then overwrites them for each item. Because a reused row can keep state from an earlier
 * item, bind sets the usage line's visibility, the title's line limit and the row outline in every
 * case.
 */
package app.subscription.delegates

import hu.jalbenex.core.R
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import app.adapters2.BaseDelegateHolder
import app.di.formatResource
import app.ext.setOutline
import views.ViewClickBinder
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import fuelamount.adapter.ItemViewHolder
import hu.jalbenex.core.domain.model.subscription.SubscriptionItem
import hu.jalbenex.core.ui.common.RemoteTextView
import ui.outline.CircleOutlineProvider

class SubscriptionItemViewHolder(
    delegate: ItemViewHolder<SubscriptionItem>,
    val onItemClick: (SubscriptionItem, View, Int) -> Unit
): BaseDelegateHolder<SubscriptionItem>(delegate) {

    private val holder = delegate

    val itemContainer = delegate.findView<View>(R.id.item_container)
    val logoImage = delegate.findView<ImageView>(R.id.logo_image)
    val titleText = delegate.findView<TextView>(R.id.title_text)

    val usageContainer = delegate.findView<View>(R.id.usage_container)
    val usageText = delegate.findView<TextView>(R.id.usage_text)
    val alertBannerContainer = delegate.findView<ViewGroup>(R.id.alert_banner_container)
    val alertBannerText = delegate.findView<RemoteTextView>(R.id.alert_banner_text)

    fun bind(item: SubscriptionItem) {
        // The item id is appended as it is, so id 42 gives subscribed_subscription42.
        holder.itemView.contentDescription = "subscribed_subscription${item.id}"
        titleText.text = item.title
        Glide.with(holder.context).load(item.imagePrimary).into(logoImage)
        itemContainer.transitionName = item.id
        ViewClickBinder.bindClick(itemContainer, SubscriptionClickListener(this, item))

        // This resets the usage line to visible on every bind, because the branches below only
        // hide it when they need to.
        usageContainer.isVisible = true
        val context = holder.context

        // A reusability of -1 shows the total icon with no text, while 0, 1 or null hide the line.
        // Any other value, for example 5, shows the remaining uses on the latest voucher and hides
        // the line when that count is null.
        when(item.reusability){
            -1 -> {
                usageText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_abbonamenti_totale, 0, 0, 0)
                usageText.text = null
            }
            0, 1, null -> {
                usageContainer.isVisible = false
            }
            else -> {
                usageText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                if(item.subscriptionInstance?.remainingUsagesOnLatestVoucher == null) {
                    usageContainer.isVisible = false
                }
                // When the count is null, the text is cleared as well as hidden.
                usageText.text = item.subscriptionInstance?.remainingUsagesOnLatestVoucher?.let {x ->
                    formatResource(R.string.subscriptions_party_subscription_usages_left_number, context, x)
                }
            }
        }

        val securityAlertBanner = item.subscriptionInstance?.alertBanner
        // The banner's visibility follows whether an alert exists, so a reused row loses a banner
        // it showed for an earlier item.
        alertBannerContainer.isVisible = securityAlertBanner != null
        if (securityAlertBanner != null) {
            alertBannerContainer.backgroundTintList = ContextCompat.getColorStateList(context, securityAlertBanner.backgroundColor)
            alertBannerText.setTextRemote(securityAlertBanner.textResource)
            alertBannerText.setTextColor(ContextCompat.getColorStateList(context, securityAlertBanner.textColor))
            alertBannerText.setCompoundDrawablesWithIntrinsicBounds(securityAlertBanner.iconResource, 0, 0, 0)

            // With a banner the title is held to one line, and without one it gets two, along with
            // the default outline.
            titleText.maxLines = 1
            val itemView = holder.itemView
            val shadowColor = securityAlertBanner.shadowColor
            itemView.outlineProvider = CircleOutlineProvider(itemView.context).apply { useLargeOutline() }
            // Colored outline shadows are only available from API 28 on.
            if (Build.VERSION.SDK_INT >= 28) {
                val color = itemView.context.getColor(shadowColor)
                itemView.outlineAmbientShadowColor = color
                itemView.outlineSpotShadowColor = color
            }
        }
        else {
            titleText.maxLines = 2
            holder.itemView.setOutline()
        }
    }

}
