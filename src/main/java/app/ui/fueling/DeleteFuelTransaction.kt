package app.ui.fueling

import app.remote.StringRequestLambda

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
