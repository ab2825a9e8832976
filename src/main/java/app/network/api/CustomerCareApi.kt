/*
 * Declares the single Retrofit call that posts a customer support request wrapped in BaseRequest.
 * The reply payload is typed Any, so callers act on the HTTP status alone.
 */
package app.network.api

import hu.jalbenex.core.data.network.model.BaseRequest
import hu.jalbenex.core.data.network.model.BaseResponse
import hu.jalbenex.core.data.network.model.customercare.PostCustomerCareRequest

import retrofit2.Response

import retrofit2.http.Body
import retrofit2.http.POST

interface CustomerCareApi {
    @POST("api/customercare/v0/support")
    suspend fun postSupportRequest(@Body request: BaseRequest<PostCustomerCareRequest>): Response<BaseResponse<Any>>
}
