/*
 * Redeems an external promo code by wrapping the request in a BaseRequest and sending it through
 * the owner's loyalty API.
 */
package app.remote

import hu.jalbenex.core.data.network.model.BaseRequest
import hu.jalbenex.core.data.network.model.loyalty.ExternalPromoCodeRequest

class RedeemExternalPromoCode(
    private val owner: LoyaltyInteractor,
    private val request: ExternalPromoCodeRequest
) {
    suspend fun execute() = owner.loyaltyApi.redeemExternalPromoCode(BaseRequest(request))
}
