/*
 * Sends ElreLor calls through callService with logOutOnDeactivated set; metadata results are cast
 * by MetadataResponseExtractor, while answers go out via SubmitAnswerLambda.
 */
package app.remote

import app.network.api.ElreLorApi
import hu.jalbenex.core.data.network.model.elrelor.RMSAnswerRequest
import hu.jalbenex.core.data.network.model.elrelor.RMSMetadataResponse

class ElreLorRepository(val elreLorApi: ElreLorApi) : BaseInteractor() {

    suspend fun fetchMetadata(): ServiceResult<RMSMetadataResponse> {
        return callService(
            logOutOnDeactivated = true
        ) {
            elreLorApi.getMetadata()
        }
            .map(MetadataResponseExtractor())
    }

    /**
     * The return type comes from callService, since the answer result is left unmapped.
     */
    suspend fun postAnswers(request: RMSAnswerRequest) = callService(logOutOnDeactivated = true) {
        SubmitAnswerLambda(this, request).invoke()
    }
}
