/*
 * Unwraps a BaseResponse carrying a LoyaltyMemberResponse to its payload, returning null when the
 * response field is null.
 */
package app.remote

import hu.jalbenex.core.data.network.model.BaseResponse
import hu.jalbenex.core.data.network.model.loyalty.LoyaltyMemberResponse

class LoyaltyMemberResponseExtractor : (BaseResponse<LoyaltyMemberResponse?>) -> LoyaltyMemberResponse? {
    override fun invoke(result: BaseResponse<LoyaltyMemberResponse?>) = result.response
}
