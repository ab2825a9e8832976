/*
 * Polls a fueling transaction's summary up to four times, waiting a fixed delay before each
 * request. Results are reported as UI events through onStateChanged, or a completed transaction is
 * handed to onTransactionLoaded. Each call to poll makes at most one request and never schedules
 * another, so a further attempt needs a further call. pollIndex persists across calls, so one
 * instance covers one polling sequence.
 */
package pap.payment

import app.remote.ServiceResult
import hu.jalbenex.core.domain.model.pap.summary.FuelingTransaction
import hu.jalbenex.core.domain.model.pap.summary.OngoingTransactionState
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import mvi.IoDispatcher
import mvi.UiEvent

class SummaryPollingHelper(
    private val summaryPollingHelperPresenter: FuelingPollingPresenter,
    private val finishedState: UiEvent,
    private val partialState: UiEvent,
    private val onStateChanged: (UiEvent) -> Unit,
    private val onTransactionLoaded: (FuelingTransaction) -> Unit
) {

    // Delay in milliseconds before each successive poll attempt
    private val pollDelays = arrayOf(0L, 3000L, 5000L, 8000L)
    /**
     * Counts the attempts made and is never reset. Once it reaches 4, every poll only emits
     * finishedState.
     */
    private var pollIndex = 0


    suspend fun poll(transactionId: String) {

        if (pollIndex >= pollDelays.size) {
            onStateChanged(finishedState)
            return
        }

        // It is incremented before the delay, so the first call waits 0 ms, the second 3000, the
        // third 5000 and the fourth 8000. A fifth call emits finishedState without a request.
        pollIndex++

        val pollDelay = pollDelays[pollIndex - 1]
        delay(pollDelay)

        when (
            val response =
                withContext(IoDispatcher) {
                    summaryPollingHelperPresenter.fuelingInteractor.getFuelingTransactionSummary(transactionId)
                }
        ) {
            is ServiceResult.Success<FuelingTransaction> -> {
                val body = response.body

                // An amount of exactly 0 or an aborted flag ends with AbortedTransactionError
                // carrying the reserved amount. A null amount on its own doesn't count as aborted.
                if ((body.amount != null && body.amount == 0L) || (body.aborted == true)){
                    onStateChanged(AbortedTransactionError(body.reservedAmount))
                    return
                } else {
                    onStateChanged(TransactionReceived)
                    // TransactionReceived has already been emitted at this point. A PARTIAL state
                    // then emits partialState instead of delivering the body.
                    if (body.transactionState == OngoingTransactionState.PARTIAL) {
                        onStateChanged(partialState)
                        return
                    } else {
                        onTransactionLoaded(body)
                    }
                }

            }
            else -> {
                // Any result other than success is reported the same way as a partial transaction.
                onStateChanged(partialState)
            }
        }
    }

    data class AbortedTransactionError(val preauthorizedAmount: Long?) : UiEvent
    object TransactionReceived : UiEvent
}
