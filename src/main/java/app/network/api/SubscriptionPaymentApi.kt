/*
 * Declares Retrofit endpoints for subscription payments: creating a payment and authorizing a
 * transaction, both with the hashedPin header. It also covers renewing or cancelling a
 * subscription and changing its payment method or billing address. Only the two payment calls
 * return PaymentsResponse; the rest return BaseResponse<Any>, so their outcome is judged by
 * status.
 */
package app.network.api

import hu.jalbenex.core.data.network.model.BaseRequest
import hu.jalbenex.core.data.network.model.BaseResponse
import hu.jalbenex.core.data.network.model.payment.PaymentsResponse
import hu.jalbenex.core.data.network.model.payment.SubscriptionPaymentRequest
import hu.jalbenex.core.data.network.model.payment.TransactionPaymentRequest
import hu.jalbenex.core.data.network.model.subscription.SubscriptionModificationRequest
import hu.jalbenex.core.data.network.model.subscription.UpdateSubscriptionBillingAddressRequest
import hu.jalbenex.core.data.network.model.subscription.UpdateSubscriptionPaymentMethodRequest

import retrofit2.Response

import retrofit2.http.Body
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path

interface SubscriptionPaymentApi {
    @POST("api/payment/subscription/payment/v0")
    suspend fun createSubscriptionPayment(
        @Body request: BaseRequest<SubscriptionPaymentRequest>, 
        @Header("hashedPin") hashedPin: String
    ): Response<BaseResponse<PaymentsResponse>>

    /**
     * The transaction id is placed in the path, and the body and hashedPin are both non-null here.
     */
    @POST("api/payment/subscription/payment/{transactionId}/authorize/v0")
    suspend fun authorizeSubscriptionPayment(
        @Body request: BaseRequest<TransactionPaymentRequest>, 
        @Header("hashedPin") hashedPin: String, 
        @Path("transactionId") transactionId: String
    ): Response<BaseResponse<PaymentsResponse>>

    /**
     * Renewal and cancellation take the same SubscriptionModificationRequest body; only the HTTP
     * method and path differ.
     */
    @PATCH("api/payment/subscription/renewal/v0")
    suspend fun renewSubscription(@Body request: BaseRequest<SubscriptionModificationRequest>): Response<BaseResponse<Any>>

    @PATCH("api/payment/subscription/update/paymentMethod/v0")
    suspend fun updateSubscriptionPaymentMethod(@Body request: BaseRequest<UpdateSubscriptionPaymentMethodRequest>): Response<BaseResponse<Any>>

    @HTTP(method = "DELETE", path = "api/payment/subscription/cancel/v0", hasBody = true)
    suspend fun cancelSubscription(@Body request: BaseRequest<SubscriptionModificationRequest>): Response<BaseResponse<Any>>

    @PATCH("api/payment/subscription/update/billingAddress/v0")
    suspend fun updateSubscriptionBillingAddress(@Body request: BaseRequest<UpdateSubscriptionBillingAddressRequest>): Response<BaseResponse<Any>>
}
