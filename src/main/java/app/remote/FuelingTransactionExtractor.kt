/*
 * Casts a response payload to FuelingTransaction for mapping; a payload that is null or of another
 * type throws.
 */
package app.remote

import hu.jalbenex.core.data.network.model.BaseResponse
import hu.jalbenex.core.domain.model.pap.summary.FuelingTransaction

class FuelingTransactionExtractor : (BaseResponse<*>) -> FuelingTransaction {
    override fun invoke(baseResponse: BaseResponse<*>) = baseResponse.response as FuelingTransaction
}
