/*
 * Wraps fueling API reads and the postpaid transaction start, and returns each outcome as a
 * ServiceResult. Every method logs one debug line, then runs its fueling API call inside
 * callService(true). It then maps the result through an extractor specific to that method. The
 * class keeps no state between calls apart from its two API instances.
 */
package app.remote

import timber.log.Timber
import app.network.api.CorePaymentApi
import app.network.api.FuelingPaymentApi
import hu.jalbenex.core.data.network.model.BaseRequest
import hu.jalbenex.core.data.network.model.payment.FuelTransactionState
import hu.jalbenex.core.data.network.model.payment.FuelTransactionStateResponse
import hu.jalbenex.core.data.network.model.payment.FuelingAmountResponse
import hu.jalbenex.core.data.network.model.payment.OngoingTransactionResponse
import hu.jalbenex.core.data.network.model.payment.PostpaidGWRequest
import hu.jalbenex.core.data.network.model.payment.PumpListResponse
import hu.jalbenex.core.data.network.model.payment.PurchaseTransaction
import hu.jalbenex.core.data.network.model.payment.TransactionPostpaidResponse
import hu.jalbenex.core.domain.model.pap.summary.FuelingTransaction

/**
 * fuelingApi is internal rather than private, so the card and wallet payment call builders in this
 * package can call it directly.
 */
class PaymentRepository(
    private val paymentApi: CorePaymentApi,
    internal val fuelingApi: FuelingPaymentApi
) : BaseInteractor() {

    suspend fun getFuelTransactionState(transactionId: String?, state: FuelTransactionState?): ServiceResult<FuelTransactionStateResponse> {
        // Timber.tag applies only to the next logging call on the same thread, so it has to stay
        // immediately before Timber.d.
        Timber.tag("FUELING_INTERACTOR")
        Timber.d("Get fuel transaction state")
        // Nullable transactionId and state reach the API unchanged, and the extractor shapes the
        // response into the declared result type.
        return callService(true) { fuelingApi.getFuelTransactionState(transactionId, state) }.map(FuelTransactionStateExtractor())
    }

    suspend fun getFuelingTransactionSummary(transactionId: String?): ServiceResult<FuelingTransaction> {
        Timber.tag("FUELING_INTERACTOR")
        Timber.d("Get fuel transaction summary")
        // Unlike the other methods, this one yields the domain FuelingTransaction instead of a
        // network response model.
        return callService(true) { fuelingApi.getFuelingSummary(transactionId) }.map(FuelingTransactionExtractor())
    }

    suspend fun getFuelingAmounts(): ServiceResult<FuelingAmountResponse> {
        Timber.tag("FUELING_INTERACTOR")
        Timber.d("Get fueling amount list")
        return callService(true) { fuelingApi.getFuelingAmounts() }.map(FuelingAmountExtractor())
    }

    suspend fun getOngoingTransaction(): ServiceResult<OngoingTransactionResponse> {
        Timber.tag("FUELING_INTERACTOR")
        Timber.d("Get ongoing transaction")
        return callService(true) { fuelingApi.getOngoingTransaction() }.map(OngoingTransactionExtractor())
    }

    suspend fun getFuelPumpList(stationId: String?, pumpId: Int?): ServiceResult<PumpListResponse> {
        Timber.tag("FUELING_INTERACTOR")
        Timber.d("Get fuel pump list")
        // A null pumpId is passed through as is, alongside stationId.
        return callService(true) { fuelingApi.getPumps(stationId, pumpId) }.map(PumpListResponseExtractor())
    }

    suspend fun getPurchaseTransaction(transactionId: String?): ServiceResult<PurchaseTransaction> {
        Timber.tag("FUELING_INTERACTOR")
        Timber.d("Get purchase transaction details")
        return callService(true) { fuelingApi.getFuelTransaction(transactionId) }.map(PurchaseTransactionExtractor())
    }

    suspend fun startPostpaidTransaction(
        request: PostpaidGWRequest?,
        idempotencyKey: String?
    ): ServiceResult<TransactionPostpaidResponse> {
        Timber.tag("FUELING_INTERACTOR")
        Timber.d("Start postpaid fueling transaction")
        // The request is wrapped in BaseRequest, as the card and wallet payment calls do. The
        // idempotency key is passed unchanged as a separate argument.
        return callService(true) { fuelingApi.createPostpaidTransaction(BaseRequest(request), idempotencyKey) }
            .map(TransactionPostpaidExtractor())
    }
}
