/*
 * Redeems a sticker by wrapping the request in a BaseRequest for the owner's loyalty API.
 */
package app.remote

import hu.jalbenex.core.data.network.model.BaseRequest
import hu.jalbenex.core.data.network.model.loyalty.StickerRedeemRequest

class RedeemSticker(
    private val owner: LoyaltyInteractor,
    private val request: StickerRedeemRequest
) {
    suspend fun execute() = owner.loyaltyApi.redeemSticker(BaseRequest(request))
}
