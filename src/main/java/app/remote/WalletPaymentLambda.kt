package app.remote

import hu.jalbenex.core.data.network.model.BaseRequest
import hu.jalbenex.core.data.network.model.payment.TransactionPaymentRequest

/**
 * Service call that pays the given transaction by wallet through the fueling API.
 */
internal fun walletPaymentCall(
    repository: PaymentRepository,
    payload: TransactionPaymentRequest?,
    transactionId: String?,
    idempotencyHeader: String?
): suspend () -> Any? = {
    repository.fuelingApi.payTransactionByWallet(BaseRequest(payload), transactionId, idempotencyHeader)
}
