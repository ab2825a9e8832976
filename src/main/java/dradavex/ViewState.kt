package dradavex

import hu.jalbenex.core.data.network.model.loyalty.StickerRedeemOption

// What the sticker redeem option details screen shows.
sealed class ViewState

typealias DradaVexOptionDetailsState = ViewState

// Nothing loaded yet: the option is asked for.
object Init : ViewState()

typealias Idle = Init

// The option is being loaded.
object Loading : ViewState()

// The option arrived, with the number of stickers the customer owns.
data class Loaded(val option: StickerRedeemOption, val ownedStickers: Int) : ViewState()
