/*
 * Casts the payload of a BaseResponse to PurchaseTransaction, and a payload of another type makes
 * the cast throw.
 */
package app.remote

import hu.jalbenex.core.data.network.model.BaseResponse
import hu.jalbenex.core.data.network.model.payment.PurchaseTransaction

class PurchaseTransactionExtractor : (BaseResponse<*>) -> PurchaseTransaction {
    override fun invoke(response: BaseResponse<*>): PurchaseTransaction = response.response as PurchaseTransaction
}
