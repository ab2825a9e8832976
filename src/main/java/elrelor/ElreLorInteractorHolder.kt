/*
 * Wraps an ElreLorRepository so that metadata fetches and answer submissions run on IoDispatcher
 * through withContext; submitAnswers first packs the answer list and transaction id into one
 * RMSAnswerRequest, then posts it.
 */
package elrelor

import app.remote.ElreLorRepository
import hu.jalbenex.core.data.network.model.elrelor.RMSAnswerItem
import hu.jalbenex.core.data.network.model.elrelor.RMSAnswerRequest
import kotlinx.coroutines.withContext
import mvi.IoDispatcher

class ElreLorInteractorHolder constructor(elreLorInteractor: ElreLorRepository) {
    val interactor = elreLorInteractor

    suspend fun fetchMetadata() = withContext(IoDispatcher) {
        interactor.fetchMetadata()
    }

    suspend fun submitAnswers(answers: List<RMSAnswerItem>, transactionId: String) = withContext(IoDispatcher) {
        val answerRequest = RMSAnswerRequest(answers, transactionId)
        interactor.postAnswers(answerRequest)
    }
}
