/*
 * Unwraps the loyalty card change payload from a BaseResponse. Input that is not a BaseResponse
 * throws ClassCastException.
 */
package app.remote

import hu.jalbenex.core.data.network.model.BaseResponse
import hu.jalbenex.core.data.network.model.customer.loyaltycard.LoyaltyCardChangeResponse

/**
 * Loyalty card response mapper
 *
 */
class LoyaltyCardResponseMapper : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        return (p1 as BaseResponse<LoyaltyCardChangeResponse>).response
    }
}
