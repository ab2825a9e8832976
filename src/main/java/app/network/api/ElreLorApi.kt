/*
 * Declares Retrofit calls that fetch rate-my-shopping metadata and post answers. The metadata GET
 * uses path version v1 while the answers POST uses v0, so a version change has to be made in each.
 */
package app.network.api

import hu.jalbenex.core.data.network.model.BaseRequest
import hu.jalbenex.core.data.network.model.BaseResponse
import hu.jalbenex.core.data.network.model.elrelor.RMSAnswerRequest
import hu.jalbenex.core.data.network.model.elrelor.RMSMetadataResponse

import retrofit2.Response

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface ElreLorApi {
    @GET("api/rateMyShopping/v1/metadata")
    suspend fun getMetadata(): Response<BaseResponse<RMSMetadataResponse>>

    @POST("api/rateMyShopping/v0/answers")
    suspend fun saveAnswers(@Body request: BaseRequest<RMSAnswerRequest>): Response<BaseResponse<Any>>
}
