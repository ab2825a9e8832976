/*
 * Casts a response payload to OngoingTransactionResponse so it can serve as a mapping function; a
 * null or mismatched payload throws.
 */
package app.remote

import hu.jalbenex.core.data.network.model.BaseResponse
import hu.jalbenex.core.data.network.model.payment.OngoingTransactionResponse

class OngoingTransactionExtractor : (BaseResponse<*>) -> OngoingTransactionResponse {
    override fun invoke(baseResponse: BaseResponse<*>) = baseResponse.response as OngoingTransactionResponse
}
