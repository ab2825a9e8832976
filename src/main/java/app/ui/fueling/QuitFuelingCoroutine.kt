/*
 * A suspend function object that deletes the given fuel transaction through the presenter's
 * helper, running the call on IoDispatcher and discarding the service result.
 */
package app.ui.fueling

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

import mvi.IoDispatcher

class QuitFuelingCoroutine(
    private val presenter: QuitFuelingPresenter,
    private val transactionId: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val helper = presenter.quitFuelingPresenter
        withContext(
            context = IoDispatcher,
            block = { DeleteFuelTransaction(helper, transactionId).invoke() }
        )
    }
}
