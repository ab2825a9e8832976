/*
 * fetchMetadata maps with this cast to RMSMetadataResponse, which throws on a null or mismatched
 * payload.
 */
package app.remote

import hu.jalbenex.core.data.network.model.BaseResponse
import hu.jalbenex.core.data.network.model.elrelor.RMSMetadataResponse

class MetadataResponseExtractor : (BaseResponse<*>) -> RMSMetadataResponse {
    override fun invoke(baseResponse: BaseResponse<*>) = baseResponse.response as RMSMetadataResponse
}
