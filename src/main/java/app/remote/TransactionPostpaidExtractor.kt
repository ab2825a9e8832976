/*
 * Returns the payload of a BaseResponse as a TransactionPostpaidResponse, and the cast throws when
 * the payload has any other type.
 */
package app.remote

import hu.jalbenex.core.data.network.model.BaseResponse
import hu.jalbenex.core.data.network.model.payment.TransactionPostpaidResponse

class TransactionPostpaidExtractor : (BaseResponse<*>) -> TransactionPostpaidResponse {
    override fun invoke(response: BaseResponse<*>): TransactionPostpaidResponse = response.response as TransactionPostpaidResponse
}
