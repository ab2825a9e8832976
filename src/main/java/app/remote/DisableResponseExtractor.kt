/*
 * Returns the payload of a BaseResponse as a DisableResponse, and the cast throws on any other
 * payload type.
 */
package app.remote

import hu.jalbenex.core.data.network.model.BaseResponse
import hu.jalbenex.core.data.network.model.payment.DisableResponse

class DisableResponseExtractor : (BaseResponse<*>) -> DisableResponse {
    override fun invoke(response: BaseResponse<*>): DisableResponse = response.response as DisableResponse
}
