/*
 * Casts the payload of a BaseResponse to FuelTransactionStateResponse, and a payload of another
 * type makes the cast throw.
 */
package app.remote

import hu.jalbenex.core.data.network.model.BaseResponse
import hu.jalbenex.core.data.network.model.payment.FuelTransactionStateResponse

class FuelTransactionStateExtractor : (BaseResponse<*>) -> FuelTransactionStateResponse {
    override fun invoke(response: BaseResponse<*>): FuelTransactionStateResponse = response.response as FuelTransactionStateResponse
}
