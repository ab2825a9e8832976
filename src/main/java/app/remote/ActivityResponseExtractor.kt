/*
 * Unwraps a loyalty activity call's envelope: the caller gets only its response body, which can be
 * null.
 */
package app.remote

import hu.jalbenex.core.data.network.model.BaseResponse
import hu.jalbenex.core.data.network.model.loyalty.activity.LoyaltyActivityResponse

class ActivityResponseExtractor : (BaseResponse<LoyaltyActivityResponse>) -> LoyaltyActivityResponse? {
    override fun invoke(result: BaseResponse<LoyaltyActivityResponse>) = result.response
}
