/*
 * Unwraps a BaseResponse carrying a TelleTixPromoCodeResponse to its payload, giving null whenever
 * the response field holds none.
 */
package app.remote

import hu.jalbenex.core.data.network.model.BaseResponse
import hu.jalbenex.core.data.network.model.loyalty.telletix.TelleTixPromoCodeResponse

class PromoCodeResponseExtractor : (BaseResponse<TelleTixPromoCodeResponse?>) -> TelleTixPromoCodeResponse? {
    override fun invoke(result: BaseResponse<TelleTixPromoCodeResponse?>) = result.response
}
