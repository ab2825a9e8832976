/*
 * Returns the payload of a BaseResponse as a CheckPinResponse, and the cast throws on any other
 * payload type.
 */
package app.remote

import hu.jalbenex.core.data.network.model.BaseResponse
import hu.jalbenex.core.data.network.model.payment.CheckPinResponse

class CheckPinResponseExtractor : (BaseResponse<*>) -> CheckPinResponse {
    override fun invoke(response: BaseResponse<*>): CheckPinResponse = response.response as CheckPinResponse
}
