package app.ui.fueling

import kotlinx.coroutines.withContext

import mvi.IoDispatcher

class QuitFuelingCoroutine(
    private val presenter: QuitFuelingPresenter,
    private val transactionId: String
) {

    suspend operator fun invoke() {
        val helper = presenter.quitFuelingPresenter
        withContext(
            context = IoDispatcher,
            block = { DeleteFuelTransaction(helper, transactionId).invoke() }
        )
    }
}
