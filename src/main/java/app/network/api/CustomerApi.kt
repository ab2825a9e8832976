/*
 * Declares Retrofit endpoints for the customer profile. They cover reading it and partially
 * updating it, loading and saving the survey, changing the loyalty card, Plugee registration,
 * deactivation, resending email verification and listing valid phone prefixes. Several calls
 * return BaseResponse<Any>, so callers can rely only on the HTTP status and envelope.
 */
package app.network.api

import hu.jalbenex.core.data.network.model.BaseRequest
import hu.jalbenex.core.data.network.model.BaseResponse
import hu.jalbenex.core.data.network.model.customer.CustomerResponse
import hu.jalbenex.core.data.network.model.customer.ModifySurveyItemRequest
import hu.jalbenex.core.data.network.model.customer.SurveyResponse
import hu.jalbenex.core.data.network.model.customer.loyaltycard.LoyaltyCardChangeResponse
import hu.jalbenex.core.data.network.model.customer.loyaltycard.LoyaltyCardRequest
import hu.jalbenex.core.data.network.model.loyalty.PlugeeRegistrationRequest

import retrofit2.Response

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST

interface CustomerApi {
    @PATCH("api/customer/v0/survey")
    suspend fun saveSurvey(@Body request: @JvmSuppressWildcards BaseRequest<List<ModifySurveyItemRequest>>): Response<BaseResponse<Any>>

    @POST("api/customer/v0/plugeeRegistration")
    suspend fun registerPlugee(@Body request: BaseRequest<PlugeeRegistrationRequest>): Response<BaseResponse<CustomerResponse>>

    @POST("api/customer/v0/deactivate")
    suspend fun deactivate(): Response<BaseResponse<Any>>

    @POST("api/customer/v0/resendemailverification")
    suspend fun resendEmailVerification(): Response<BaseResponse<Any>>

    /**
     * The body is an untyped BaseRequest<Any>, so whatever object is passed is serialized as is.
     * PATCH here and the GET below share this trailing-slash path.
     */
    @PATCH("api/customer/v0/")
    suspend fun updateCustomer(@Body request: @JvmSuppressWildcards BaseRequest<Any>): Response<BaseResponse<CustomerResponse>>

    @GET("api/customer/v0/survey")
    suspend fun getSurvey(): Response<BaseResponse<SurveyResponse>>

    @GET("api/customer/v0/validphoneprefixes")
    suspend fun getValidPhonePrefixes(): Response<BaseResponse<List<String>>>

    @PATCH("api/customer/v0/loyaltycard")
    suspend fun changeLoyaltyCard(@Body request: BaseRequest<LoyaltyCardRequest>): Response<BaseResponse<LoyaltyCardChangeResponse>>

    @GET("api/customer/v0/")
    suspend fun getCustomer(): Response<BaseResponse<CustomerResponse>>
}
