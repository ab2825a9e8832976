/*
 * Click handler for a sticker's rules text. It passes the binding's transition helper view and the
 * current Sticker's rules to the rules link handler.
 */
package app.adapters2

import android.view.View
import app.ui.binding.StickerBinding
import app.adapters.AnyItemViewHolder as ItemViewHolder
import hu.jalbenex.core.data.network.model.loyalty.Sticker
import rewards.stickers.StickerRulesLinkHandler

class StickerRulesClickListener(
    private val rulesHandler: StickerRulesLinkHandler,
    private val binding: StickerBinding,
    private val holder: ItemViewHolder
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The item is read when the click happens, not when the listener is built, so it follows
        // the holder's latest bound item.
        rulesHandler(binding.transitionHelper, (holder.getItem() as Sticker).stickerRules)
    }
}
