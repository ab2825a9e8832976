/*
 * Forwards a click on a sticker redeem option to the handler with the option's id, its
 * requiredStickers and the row view. The item is read at click time and must be a
 * StickerRedeemOption, or the cast throws.
 */
package app.adapters2

import android.view.View
import fuelamount.adapter.ItemViewHolder
import hu.jalbenex.core.data.network.model.loyalty.StickerRedeemOption
import rewards.stickers.RedeemOptionClickHandler

internal class StickerRedeemClickListener(
    private val callback: RedeemOptionClickHandler,
    private val delegate: ItemViewHolder<*>
) : View.OnClickListener {

    override fun onClick(v: View) {
        with(delegate) {
            val stickerOptionId = (item as StickerRedeemOption).id
            val requiredStickers = (item as StickerRedeemOption).requiredStickers
            callback(stickerOptionId, requiredStickers, itemView)
        }
    }
}
