package rewards.stickers

import android.widget.TextView
import app.adapter.DelegateAdapter
import app.adapters2.ErrorViewDelegates
import app.adapters2.ShimmerDelegates
import app.adapters2.StickerItemBinder
import app.adapters2.StickerRedeemClickListener
import app.adapters2.StickerRedeemOptionMatcher
import clicks.bindClick
import fuelamount.adapter.ItemDelegate
import fuelamount.adapter.ItemViewHolder
import hu.jalbenex.core.R
import hu.jalbenex.core.data.network.model.loyalty.Sticker
import hu.jalbenex.core.data.network.model.loyalty.StickerRedeemOption

/**
 * The rows of the BCM tab: the sticker card (its rules link opens [stickerRulesLinkHandler]), one row a redeem option
 * (a tap goes to [redeemOptionClickHandler]), the back-end error and the loading shimmer.
 */
internal fun rewardsBcmDelegates(
    redeemOptionClickHandler: RedeemOptionClickHandler,
    stickerRulesLinkHandler: StickerRulesLinkHandler,
): Array<DelegateAdapter<*, *, *>> = arrayOf(
    ItemDelegate<Any, Any>(R.layout.sticker, { _, _ -> this is Sticker }) {
        StickerItemBinder(stickerRulesLinkHandler).invoke(this)
    },
    ItemDelegate<Any, Any>(R.layout.item_sticker_redeem_option, StickerRedeemOptionMatcher, RedeemOptionBinder(redeemOptionClickHandler)),
    ErrorViewDelegates.createErrorDelegate(),
    ShimmerDelegates.createShimmerDelegate(),
)

/** Shows a redeem option's title, description and the stickers it takes, and forwards taps on it. */
internal class RedeemOptionBinder(
    private val redeemOptionClickHandler: RedeemOptionClickHandler
) : (ItemViewHolder<Any>) -> Unit {
    override fun invoke(holder: ItemViewHolder<Any>) {
        val title = holder.findView<TextView>(R.id.redeem_option_title)
        val description = holder.findView<TextView>(R.id.redeem_option_description)
        val stickers = holder.findView<TextView>(R.id.redeem_option_stickers)
        holder.itemView.bindClick(StickerRedeemClickListener(redeemOptionClickHandler, holder))
        holder.bind {
            val option = holder.item as StickerRedeemOption
            title.text = option.title
            description.text = option.description
            stickers.text = option.requiredStickers.toString()
            // The row is the shared element of the option details' transition, named by its option
            holder.itemView.transitionName = option.id
        }
    }
}
