/*
 * Returns the payload of a BaseResponse as a HasPinResponse, and the cast throws on other payload
 * types.
 */
package app.remote

import hu.jalbenex.core.data.network.model.BaseResponse
import hu.jalbenex.core.data.network.model.payment.HasPinResponse

class HasPinResponseExtractor : (BaseResponse<*>) -> HasPinResponse {
    override fun invoke(response: BaseResponse<*>): HasPinResponse = response.response as HasPinResponse
}
