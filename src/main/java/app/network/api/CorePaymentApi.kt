/*
 * Declares Retrofit endpoints for the core payment flow. They cover creating payments and fetching
 * their details, listing payment methods, and managing the payment PIN. They also cover disabling
 * payments, reading, saving, updating or deleting the billing address, and listing billing
 * countries and looking up a company by tax number. Request bodies are wrapped in BaseRequest and
 * every reply is a BaseResponse inside a Retrofit Response, so status checks fall to callers. The
 * billing-address path is shared by GET, POST and PUT, and only the HTTP method separates read,
 * create and replace.
 */
package app.network.api

import com.adyen.checkout.components.core.PaymentMethodsApiResponse

import hu.jalbenex.core.data.network.model.BaseRequest
import hu.jalbenex.core.data.network.model.BaseResponse
import hu.jalbenex.core.data.network.model.payment.BillingAddressResponse
import hu.jalbenex.core.data.network.model.payment.BillingCountriesResponse
import hu.jalbenex.core.data.network.model.payment.ChangePinRequest
import hu.jalbenex.core.data.network.model.payment.CheckPinResponse
import hu.jalbenex.core.data.network.model.payment.CompanyResponse
import hu.jalbenex.core.data.network.model.payment.DisableRequest
import hu.jalbenex.core.data.network.model.payment.DisableResponse
import hu.jalbenex.core.data.network.model.payment.HasPinResponse
import hu.jalbenex.core.data.network.model.payment.PaymentMethodsRequest
import hu.jalbenex.core.data.network.model.payment.PaymentsRequest
import hu.jalbenex.core.data.network.model.payment.PaymentsResponse
import hu.jalbenex.core.data.network.model.payment.PinRequest
import hu.jalbenex.core.domain.model.BillingAddressData

import retrofit2.Response

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface CorePaymentApi {
    /**
     * The PIN travels in the hashedPin header, not in the body. The fueling and subscription
     * payment calls use the same header name.
     */
    @POST("api/payment/core/payments/v0")
    suspend fun createPayments(
        @Body request: BaseRequest<PaymentsRequest>, 
        @Header("hashedPin") hashedPin: String
    ): Response<BaseResponse<PaymentsResponse>>

    @GET("api/payment/core/billingAddress/v0")
    suspend fun getBillingAddress(): Response<BaseResponse<BillingAddressResponse>>

    @GET("api/payment/core/hasPin/v0")
    suspend fun hasPin(): Response<BaseResponse<HasPinResponse>>

    @POST("api/payment/core/paymentMethods/v0")
    suspend fun getPaymentMethods(
        @Body request: BaseRequest<PaymentMethodsRequest>
    ): Response<BaseResponse<PaymentMethodsApiResponse>>

    @POST("api/payment/core/checkPin/v0")
    suspend fun checkPin(@Body request: BaseRequest<PinRequest>): Response<BaseResponse<CheckPinResponse>>

    @POST("api/payment/core/disable/v0")
    suspend fun disablePayments(@Body request: BaseRequest<DisableRequest>): Response<BaseResponse<DisableResponse>>

    @POST("api/payment/core/resetPin/v0")
    suspend fun resetPin(@Body request: BaseRequest<PinRequest>): Response<BaseResponse<HasPinResponse>>

    /**
     * countryCode is sent as a header, while taxNumber is URL-encoded and substituted into the
     * path segment.
     */
    @GET("api/payment/core/billingAddress/company/{taxNumber}/v0")
    suspend fun getCompanyByTaxNumber(
        @Header("countryCode") countryCode: String, 
        @Path("taxNumber") taxNumber: String
    ): Response<BaseResponse<CompanyResponse>>

    @POST("api/payment/core/changePin/v0")
    suspend fun changePin(@Body request: BaseRequest<ChangePinRequest>): Response<BaseResponse<HasPinResponse>>

    /**
     * Unlike the other billing-address calls, deletion targets one address by id in the path. It
     * still returns a BillingAddressResponse.
     */
    @DELETE("api/payment/core/billingAddress/{billingAddressId}/v0")
    suspend fun deleteBillingAddress(@Path("billingAddressId") billingAddressId: String): Response<BaseResponse<BillingAddressResponse>>

    @POST("api/payment/core/payments/details/v0")
    suspend fun getPaymentDetails(@Body request: BaseRequest<PaymentsRequest>): Response<BaseResponse<PaymentsResponse>>

    @PUT("api/payment/core/billingAddress/v0")
    suspend fun updateBillingAddress(@Body request: BaseRequest<BillingAddressData>): Response<BaseResponse<BillingAddressResponse>>

    /**
     * This is the only call in this interface whose payload is a list rather than a single object.
     */
    @GET("api/payment/core/billingCountries/v0")
    suspend fun getBillingCountries(): Response<BaseResponse<List<BillingCountriesResponse>>>

    @POST("api/payment/core/billingAddress/v0")
    suspend fun saveBillingAddress(@Body request: BaseRequest<BillingAddressData>): Response<BaseResponse<BillingAddressResponse>>
}
