/*
 * Maps a response by casting its payload to FuelingAmountResponse; a null or other-typed payload
 * makes the cast throw.
 */
package app.remote

import hu.jalbenex.core.data.network.model.BaseResponse
import hu.jalbenex.core.data.network.model.payment.FuelingAmountResponse

class FuelingAmountExtractor : (BaseResponse<*>) -> FuelingAmountResponse {
    override fun invoke(baseResponse: BaseResponse<*>) = baseResponse.response as FuelingAmountResponse
}
