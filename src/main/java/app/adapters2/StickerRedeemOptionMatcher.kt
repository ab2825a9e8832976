/*
 * Matches list items that are StickerRedeemOption; list and position are ignored.
 */
package app.adapters2

import hu.jalbenex.core.data.network.model.loyalty.StickerRedeemOption

internal object StickerRedeemOptionMatcher : (Any, List<Any>, Int) -> Boolean {
    override fun invoke(item: Any, items: List<Any>, position: Int) =
        item is StickerRedeemOption
}
