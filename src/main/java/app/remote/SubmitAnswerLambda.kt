/*
 * ElreLorRepository.postAnswers invokes this inside callService; it wraps the answers in
 * BaseRequest and sends them through elreLorApi.
 */
package app.remote

import hu.jalbenex.core.data.network.model.BaseRequest
import hu.jalbenex.core.data.network.model.elrelor.RMSAnswerRequest

class SubmitAnswerLambda(
    private val repository: ElreLorRepository,
    private val request: RMSAnswerRequest,
) : suspend () -> Any? {

    override suspend fun invoke() = repository.elreLorApi.saveAnswers(BaseRequest(request))
}
