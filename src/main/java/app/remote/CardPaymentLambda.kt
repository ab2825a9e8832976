package app.remote

import hu.jalbenex.core.data.network.model.BaseRequest
import hu.jalbenex.core.data.network.model.payment.TransactionPaymentRequest

/**
 * Service call that pays the given transaction by card through the fueling API.
 */
internal fun cardPaymentCall(
    repository: PaymentRepository,
    payload: TransactionPaymentRequest?,
    transactionId: String?,
    idempotencyHeader: String?
): suspend () -> Any? = {
    repository.fuelingApi.payTransactionByCard(BaseRequest(payload), transactionId, idempotencyHeader)
}
