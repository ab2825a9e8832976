package app.ui.fueling

import app.remote.PaymentRepository
import app.remote.ServiceResult
import app.remote.StringRequestLambda
import retrofit2.Response

import timber.log.Timber

class DeleteFuelTransaction(
    private val helper: QuitFuelingHelper,
    private val transactionId: String
) {

    suspend operator fun invoke(): Any? {
        val interactor = helper.fuelingInteractor
        val log = Timber.Forest
        log.tag("FUELING_INTERACTOR")
        val debugMsg = "Delete fuel transaction between pre-auth and take off nozzle"
        log.d(debugMsg)
        return interactor.runRequest(
            bool = true,
            request = StringRequestLambda(interactor, transactionId)
        )
    }
}

/** Runs [request], a call answering with the server's response, as a service call ([bool]: a deactivated account logs out). */
@Suppress("UNCHECKED_CAST")
private suspend fun PaymentRepository.runRequest(bool: Boolean, request: suspend () -> Any?): ServiceResult<Any> =
    callService(bool) { request() as Response<Any> }
