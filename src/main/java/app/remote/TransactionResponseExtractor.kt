/*
 * Unwraps a BaseResponse carrying a TransactionResponse to its payload, with the result typed as
 * nullable.
 */
package app.remote

import hu.jalbenex.core.data.network.model.BaseResponse
import hu.jalbenex.core.data.network.model.loyalty.activity.TransactionResponse

class TransactionResponseExtractor : (BaseResponse<TransactionResponse>) -> TransactionResponse? {
    override fun invoke(result: BaseResponse<TransactionResponse>) = result.response
}
