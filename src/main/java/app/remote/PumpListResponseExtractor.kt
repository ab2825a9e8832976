/*
 * Returns the payload of a BaseResponse as a PumpListResponse, and the cast throws on any other
 * payload type.
 */
package app.remote

import hu.jalbenex.core.data.network.model.BaseResponse
import hu.jalbenex.core.data.network.model.payment.PumpListResponse

class PumpListResponseExtractor : (BaseResponse<*>) -> PumpListResponse {
    override fun invoke(response: BaseResponse<*>): PumpListResponse = response.response as PumpListResponse
}
