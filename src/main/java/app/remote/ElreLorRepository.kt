package app.remote

import app.network.api.ElreLorApi
import hu.jalbenex.core.data.network.model.elrelor.RMSMetadataResponse

class ElreLorRepository(val elreLorApi: ElreLorApi) : BaseServiceCaller() {

    suspend fun fetchMetadata(): ServiceResult<RMSMetadataResponse> {
        return callService(
            loadWithActivityIndicator = true
        ) {
            elreLorApi.getMetadata()
        }
            .map(MetadataResponseExtractor())
    }
}
