/*
 * Declares Retrofit endpoints for paying at the pump. They cover creating fueling payments,
 * authorizing and updating prepaid and postpaid transactions, listing pumps and fueling amounts,
 * and reading the ongoing transaction with its state and summary. They also cover deleting a fuel
 * transaction and paying a transaction by card or wallet. Transactions are addressed by id in the
 * URL path, and PIN-gated calls send the hashedPin header beside a BaseRequest body. Nullable path
 * arguments compile, but Retrofit throws IllegalArgumentException for a null path value when the
 * call runs, whereas a null header or query value is simply left out.
 */
package app.network.api

import hu.jalbenex.core.data.network.model.BaseRequest
import hu.jalbenex.core.data.network.model.BaseResponse
import hu.jalbenex.core.data.network.model.payment.FuelTransactionState
import hu.jalbenex.core.data.network.model.payment.FuelTransactionStateResponse
import hu.jalbenex.core.data.network.model.payment.FuelingAmountResponse
import hu.jalbenex.core.data.network.model.payment.OngoingTransactionResponse
import hu.jalbenex.core.data.network.model.payment.PaymentsRequest
import hu.jalbenex.core.data.network.model.payment.PaymentsResponse
import hu.jalbenex.core.data.network.model.payment.PostpaidGWRequest
import hu.jalbenex.core.data.network.model.payment.PumpListResponse
import hu.jalbenex.core.data.network.model.payment.PurchaseTransaction
import hu.jalbenex.core.data.network.model.payment.TransactionPaymentRequest
import hu.jalbenex.core.data.network.model.payment.TransactionPostpaidResponse
import hu.jalbenex.core.domain.model.pap.summary.FuelingTransaction

import retrofit2.Response

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface FuelingPaymentApi {
    @POST("api/payment/fueling/payments/v0")
    suspend fun createPayments(
        @Body request: BaseRequest<PaymentsRequest>, 
        @Header("hashedPin") hashedPin: String
    ): Response<BaseResponse<PaymentsResponse>>

    /**
     * This call, the postpaid authorize call and the postpaid update call take the same three
     * arguments and differ only in URL. hashedPin and transactionId are both String, so passing
     * them in swapped order still compiles.
     */
    @POST("api/payment/fueling/transactions/{transactionId}/authorize/v0")
    suspend fun authorizeTransactionPayment(
        @Body request: BaseRequest<TransactionPaymentRequest>, 
        @Header("hashedPin") hashedPin: String, 
        @Path("transactionId") transactionId: String
    ): Response<BaseResponse<PaymentsResponse>>

    @GET("api/payment/fueling/amounts/v0")
    suspend fun getFuelingAmounts(): Response<BaseResponse<FuelingAmountResponse>>

    /**
     * This reads from the transactions path, whereas the state, summary and delete calls use the
     * fueltransactions path.
     */
    @GET("api/payment/fueling/transactions/{fuelTransactionId}/v0")
    suspend fun getFuelTransaction(@Path("fuelTransactionId") fuelTransactionId: String?): Response<BaseResponse<PurchaseTransaction>>

    @GET("api/payment/fueling/fueltransactions/ongoing/v0")
    suspend fun getOngoingTransaction(): Response<BaseResponse<OngoingTransactionResponse>>

    @POST("api/payment/fueling/postpaid/payment/{transactionId}/authorize/v0")
    suspend fun authorizePostpaidPayment(
        @Body request: BaseRequest<TransactionPaymentRequest>, 
        @Header("hashedPin") hashedPin: String, 
        @Path("transactionId") transactionId: String
    ): Response<BaseResponse<PaymentsResponse>>

    /**
     * A null pumpId drops the query parameter, leaving only the station's pumps URL.
     */
    @GET("api/payment/fueling/pumpstations/{pumpStationId}/pumps/v0")
    suspend fun getPumps(
        @Path("pumpStationId") pumpStationId: String?, 
        @Query("pumpId") pumpId: Int?
    ): Response<BaseResponse<PumpListResponse>>

    @DELETE("api/payment/fueling/fueltransactions/{fuelTransactionId}/v0")
    suspend fun deleteFuelTransaction(@Path("fuelTransactionId") fuelTransactionId: String): Response<BaseResponse<Any>>

    /**
     * The body is always a BaseRequest, though its payload may be null. A null PIN means no
     * hashedPin header is sent at all.
     */
    @POST("api/payment/fueling/postpaid/v0")
    suspend fun createPostpaidTransaction(
        @Body request: BaseRequest<PostpaidGWRequest?>, 
        @Header("hashedPin") hashedPin: String?
    ): Response<BaseResponse<TransactionPostpaidResponse>>

    /**
     * The requested state goes in the x-state-request header as text from Retrofit's string
     * conversion, which is toString() unless a converter factory supplies one. A null state omits
     * the header.
     */
    @GET("api/payment/fueling/fueltransactions/{fuelTransactionId}/state/v0")
    suspend fun getFuelTransactionState(
        @Path("fuelTransactionId") fuelTransactionId: String?, 
        @Header("x-state-request") state: FuelTransactionState?
    ): Response<BaseResponse<FuelTransactionStateResponse>>

    @GET("api/payment/fueling/fueltransactions/{fuelTransactionId}/summary/v0")
    suspend fun getFuelingSummary(@Path("fuelTransactionId") fuelTransactionId: String?): Response<BaseResponse<FuelingTransaction>>

    @POST("api/payment/fueling/postpaid/payment/{transactionId}/v0")
    suspend fun updatePostpaidPayment(
        @Body request: BaseRequest<TransactionPaymentRequest>, 
        @Header("hashedPin") hashedPin: String, 
        @Path("transactionId") transactionId: String
    ): Response<BaseResponse<PaymentsResponse>>

    /**
     * Card and wallet payment differ only in one path segment, and neither sends hashedPin. A null
     * idempotencyKey leaves out the Idempotency-Key header entirely.
     */
    @POST("api/payment/fueling/transactions/{transactionId}/pay/card/v0")
    suspend fun payTransactionByCard(
        @Body request: BaseRequest<TransactionPaymentRequest?>,
        @Path("transactionId") transactionId: String?,
        @Header("Idempotency-Key") idempotencyKey: String?
    ): Response<BaseResponse<PaymentsResponse>>

    @POST("api/payment/fueling/transactions/{transactionId}/pay/wallet/v0")
    suspend fun payTransactionByWallet(
        @Body request: BaseRequest<TransactionPaymentRequest?>,
        @Path("transactionId") transactionId: String?,
        @Header("Idempotency-Key") idempotencyKey: String?
    ): Response<BaseResponse<PaymentsResponse>>
}
