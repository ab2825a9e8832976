/*
 * Sends a promo code to the loyalty back end and hands back the service result, so the caller
 * learns of success or failure only through it.
 */
package promo

import app.remote.LoyaltyInteractor
import app.remote.RedeemExternalPromoCode
import app.remote.ServiceResult
import hu.jalbenex.core.data.network.model.loyalty.ExternalPromoCodeRequest

// Redeems a promo code at the loyalty back end.
class PromoCodePresenter(private val loyaltyInteractor: LoyaltyInteractor) {

    suspend fun redeemPromoCode(promoCode: String): ServiceResult<Any> =
        loyaltyInteractor.callService(true) { RedeemExternalPromoCode(loyaltyInteractor, ExternalPromoCodeRequest(promoCode)).execute() }
}
