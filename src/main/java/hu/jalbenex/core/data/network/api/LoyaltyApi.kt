/*
 * Declares the loyalty back end's endpoints for Retrofit, all under api/loyalty/v0. Each call is a
 * suspend function that returns the raw Response around a BaseResponse, so callers check the HTTP
 * status and unwrap the payload themselves. Request bodies are wrapped in BaseRequest. The paths
 * have no leading slash, so they resolve under the base URL's path.
 */
package hu.jalbenex.core.data.network.api

import hu.jalbenex.core.data.network.model.BaseRequest
import hu.jalbenex.core.data.network.model.BaseResponse
import hu.jalbenex.core.data.network.model.customer.MobilityLinkStatus
import hu.jalbenex.core.data.network.model.dashboard.DashboardResponse
import hu.jalbenex.core.data.network.model.loyalty.ExternalPromoCodeRequest
import hu.jalbenex.core.data.network.model.loyalty.LoyaltyMemberResponse
import hu.jalbenex.core.data.network.model.loyalty.ScratchCardRequest
import hu.jalbenex.core.data.network.model.loyalty.StationIdsForCouponResponse
import hu.jalbenex.core.data.network.model.loyalty.StickerRedeemRequest
import hu.jalbenex.core.data.network.model.loyalty.activity.LoyaltyActivityResponse
import hu.jalbenex.core.data.network.model.loyalty.activity.TransactionResponse
import hu.jalbenex.core.data.network.model.loyalty.badges.BadgeResponse
import hu.jalbenex.core.data.network.model.loyalty.campaigns.CampaignConsentRequest
import hu.jalbenex.core.data.network.model.loyalty.campaigns.CampaignCreationRequest
import hu.jalbenex.core.data.network.model.loyalty.minigame.EngageMinigameRequest
import hu.jalbenex.core.data.network.model.loyalty.telletix.TelleTixPromoCodeRequest
import hu.jalbenex.core.data.network.model.loyalty.telletix.TelleTixPromoCodeResponse
import hu.jalbenex.core.data.network.model.loyalty.telletix.TelleTixResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface LoyaltyApi {
    /** Kind of code the mobility partner linking asks for. */
    enum class LinkingCodeType {
        /**
         * This value goes in the codeType query parameter of requestLinkingCode.
         */
        LINK,
        UNLINK,
    }

    @GET("api/loyalty/v0/member")
    suspend fun getLoyaltyMember(): Response<BaseResponse<LoyaltyMemberResponse>>

    @GET("api/loyalty/v0/dashboard")
    suspend fun getLoyalty(): Response<BaseResponse<DashboardResponse>>

    @POST("api/loyalty/v0/campaigns")
    suspend fun createCampaign(@Body request: BaseRequest<CampaignCreationRequest>): Response<BaseResponse<LoyaltyMemberResponse>>

    /**
     * This is a PATCH, not a POST. The payload is read as Any, so it carries no typed data.
     */
    @PATCH("api/loyalty/v0/campaigns/consent")
    suspend fun updateCampaignConsent(@Body request: BaseRequest<CampaignConsentRequest>): Response<BaseResponse<Any>>

    /**
     * The payload is untyped here as well, so only the status and the BaseResponse wrapper carry
     * meaning.
     */
    @POST("api/loyalty/v0/minigame/engage")
    suspend fun engageMinigame(@Body request: BaseRequest<EngageMinigameRequest>): Response<BaseResponse<Any>>

    @POST("api/loyalty/v0/scratchcard")
    suspend fun scratchCard(@Body request: BaseRequest<ScratchCardRequest>): Response<BaseResponse<Any>>

    /**
     * Answers with a LoyaltyMemberResponse, as createCampaign, restoreStickers and
     * fetchLoyaltyData do.
     */
    @POST("api/loyalty/v0/sticker/redeem")
    suspend fun redeemSticker(@Body request: BaseRequest<StickerRedeemRequest>): Response<BaseResponse<LoyaltyMemberResponse>>

    /**
     * A POST without a body: the coupon number is its only input and goes into the path.
     */
    @POST("api/loyalty/v0/sticker/restore/{couponNumber}")
    suspend fun restoreStickers(@Path("couponNumber") couponNumber: String): Response<BaseResponse<LoyaltyMemberResponse>>

    @POST("api/loyalty/v0/promocode/external")
    suspend fun redeemExternalPromoCode(@Body request: BaseRequest<ExternalPromoCodeRequest>): Response<BaseResponse<Any>>

    @GET("api/loyalty/v0/telletix")
    suspend fun getTelleTix(): Response<BaseResponse<TelleTixResponse>>

    @POST("api/loyalty/v0/telletix/promocode")
    suspend fun requestTelleTixPromoCode(@Body request: BaseRequest<TelleTixPromoCodeRequest>): Response<BaseResponse<TelleTixPromoCodeResponse>>

    /**
     * Retrofit encodes path values, so an id "a/b" is sent as a%2Fb and stays one path segment.
     */
    @GET("api/loyalty/v0/transactions/{transactionId}")
    suspend fun getTransaction(@Path("transactionId") transactionId: String): Response<BaseResponse<TransactionResponse>>

    @GET("api/loyalty/v0/activity")
    suspend fun getActivity(): Response<BaseResponse<LoyaltyActivityResponse>>

    @GET("api/loyalty/v0/badges")
    suspend fun getBadges(): Response<BaseResponse<BadgeResponse>>

    /**
     * The coupon id goes into the path, and the payload lists station ids.
     */
    @GET("api/loyalty/v0/coupons/{couponId}/stations")
    suspend fun getStationIdsForCoupon(@Path("couponId") couponId: String): Response<BaseResponse<StationIdsForCouponResponse>>

    /**
     * A POST without a body: status and codeType go in the query string, and the payload is a
     * plain string.
     */
    @POST("api/loyalty/v0/mobility/linkingcode")
    suspend fun requestLinkingCode(
        @Query("status") status: MobilityLinkStatus,
        @Query("codeType") codeType: LinkingCodeType,
    ): Response<BaseResponse<String>>

    /**
     * The code goes into the path, and the answer is a LoyaltyMemberResponse.
     */
    @GET("api/loyalty/v0/mobility/loyaltydata/{code}")
    suspend fun fetchLoyaltyData(@Path("code") code: String): Response<BaseResponse<LoyaltyMemberResponse>>
}
