/*
 * Casts the payload of a BaseResponse to HasPinResponse, and a payload of another type makes it
 * throw.
 */
package app.remote

import hu.jalbenex.core.data.network.model.BaseResponse
import hu.jalbenex.core.data.network.model.payment.HasPinResponse

class HasPinStateExtractor : (BaseResponse<*>) -> HasPinResponse {
    override fun invoke(response: BaseResponse<*>): HasPinResponse = response.response as HasPinResponse
}
