/*
 * Wraps the loyalty network API in suspend calls, each run through callService(true) from
 * BaseInteractor, and most map the raw response into a typed ServiceResult with a
 * response-specific extractor or mapper. Member-returning calls and the partner offer call save a
 * successful body into AppPreferences. getLoyaltyMember and getTelleTix first look for a stored
 * offline copy and return it as a CachedSuccess, reaching the network only when none is stored or
 * the caller asks to skip it.
 */
package app.remote

import app.data.AppPreferences
import hu.jalbenex.core.data.network.api.LoyaltyApi
import hu.jalbenex.core.data.network.model.BaseRequest
import hu.jalbenex.core.data.network.model.loyalty.LoyaltyMemberResponse
import hu.jalbenex.core.data.network.model.loyalty.StationIdsForCouponResponse
import hu.jalbenex.core.data.network.model.loyalty.StickerRedeemRequest
import hu.jalbenex.core.data.network.model.loyalty.activity.LoyaltyActivityResponse
import hu.jalbenex.core.data.network.model.loyalty.activity.TransactionResponse
import hu.jalbenex.core.data.network.model.loyalty.campaigns.CampaignConsentRequest
import hu.jalbenex.core.data.network.model.loyalty.campaigns.CampaignCreationRequest
import hu.jalbenex.core.data.network.model.loyalty.minigame.EngageMinigameRequest
import hu.jalbenex.core.data.network.model.loyalty.telletix.TelleTixPromoCodeRequest
import hu.jalbenex.core.data.network.model.loyalty.telletix.TelleTixPromoCodeResponse
import hu.jalbenex.core.data.network.model.loyalty.telletix.TelleTixResponse
import hu.jalbenex.core.domain.model.loyalty.BadgeItem
import timber.log.Timber

/**
 * Handles requests connected to Loyalty
 */
class LoyaltyInteractor(
    val loyaltyApi: LoyaltyApi,
    private val persistentDataSource: AppPreferences) : BaseInteractor() {

    suspend fun createCampaign(request: CampaignCreationRequest): ServiceResult<LoyaltyMemberResponse> {
        // The campaign request is wrapped in a BaseRequest before sending, and the reply is
        // reduced to the loyalty member by LoyaltyMemberResponseExtractor.
        val result = callService(true) { loyaltyApi.createCampaign(BaseRequest(request)) }
            .map(LoyaltyMemberResponseExtractor())

        // Only a ServiceResult.Success body is saved; any other outcome leaves the stored loyalty
        // data unchanged and is returned as is.
        if (result is ServiceResult.Success) {
            persistentDataSource.loyaltyData = result.body
        }
        return result
    }

    suspend fun redeemSticker(request: StickerRedeemRequest): ServiceResult<LoyaltyMemberResponse> {
        // Unlike the other calls, the request work is delegated to RedeemSticker, which is given
        // this interactor and the request; the reply is mapped and saved the same way as
        // createCampaign.
        val result = callService(true) { RedeemSticker(this, request).execute() }
            .map(LoyaltyMemberResponseExtractor())

        if (result is ServiceResult.Success) {
            persistentDataSource.loyaltyData = result.body
        }
        return result
    }

    suspend fun requestTelleTixPromoCode(request: TelleTixPromoCodeRequest): ServiceResult<TelleTixPromoCodeResponse> {
        return callService(true) { loyaltyApi.requestTelleTixPromoCode(BaseRequest(request)) }
            .map(PromoCodeResponseExtractor())
    }

    /**
     * Typed as Any because only the base response is checked, with no payload returned.
     */
    suspend fun engageMinigame(request: EngageMinigameRequest): ServiceResult<Any> {
        return callService(true) { loyaltyApi.engageMinigame(BaseRequest(request)) }
            .map(BaseResponseExtractor())
    }

    suspend fun getTransaction(transactionId: String): ServiceResult<TransactionResponse> {
        return callService(true) { loyaltyApi.getTransaction(transactionId) }
            .map(TransactionResponseExtractor())
    }

    suspend fun getBadges(): ServiceResult<List<BadgeItem>> {
        // Timber.tag applies only to the next log call on this thread, so it is set again before
        // each logged message.
        Timber.tag("LOYALTY_INTERACTOR")
        Timber.d("Get Loyalty badges")
        return callService(true) { loyaltyApi.getBadges() }
            .map(BadgeItemMapper())
    }

    /**
     * Offline first: with defaults and a stored offline copy, this returns CachedSuccess(value,
     * cached) without calling the network or beforeServiceCall.
     */
    suspend fun getLoyaltyMember(
        ignoreOfflineData: Boolean = false,
        beforeServiceCall: (() -> Unit)? = null): ServiceResult<LoyaltyMemberResponse> {

        if (!ignoreOfflineData) {
            persistentDataSource.loyaltyOfflineData?.let {
                Timber.tag("LOYALTY_INTERACTOR")
                Timber.d("Loyalty OFFLINE")

                // A non-local return out of let, so it ends the whole function.
                return ServiceResult.CachedSuccess(it.value, it.cached)
            }
        }

        Timber.tag("LOYALTY_INTERACTOR")
        Timber.d("Loyalty SERVICE")

        // Runs only on the network path, after the cache check and before the request.
        beforeServiceCall?.invoke()

        val result = callService(true) { loyaltyApi.getLoyaltyMember() }
            .map(LoyaltyMemberResponseExtractor())

        if (result is ServiceResult.Success) {
            // Saves to loyaltyData, a different property from the loyaltyOfflineData read above.
            persistentDataSource.loyaltyData = result.body
        }
        return result
    }

    suspend fun getActivity(): ServiceResult<LoyaltyActivityResponse> {
        return callService(true) { loyaltyApi.getActivity() }.map(ActivityResponseExtractor())
    }

    suspend fun getStationIdsForCoupon(couponId: String): ServiceResult<StationIdsForCouponResponse> {
        return callService(true) { loyaltyApi.getStationIdsForCoupon(couponId) }.map(StationIdsForCouponMapper())
    }

    /**
     * Same offline-first flow as getLoyaltyMember, using the partner offer properties and
     * TelleTixMapper.
     */
    suspend fun getTelleTix(
        ignoreOfflineData: Boolean = false,
        beforeServiceCall: (() -> Unit)? = null
    ): ServiceResult<TelleTixResponse> {
        if (!ignoreOfflineData) {
            persistentDataSource.telleTixOfflineData?.let {
                Timber.tag("LOYALTY_INTERACTOR")
                Timber.d("Partner Offers OFFLINE")

                return ServiceResult.CachedSuccess(it.value, it.cached)
            }
        }

        Timber.tag("LOYALTY_INTERACTOR")
        Timber.d("Partner Offers SERVICE")

        beforeServiceCall?.invoke()

        val result = callService(true) { loyaltyApi.getTelleTix() }
            .map(TelleTixMapper())

        if (result is ServiceResult.Success) {
            persistentDataSource.telleTixData = result.body
        }
        return result
    }

    suspend fun updateCampaignConsent(request: CampaignConsentRequest): ServiceResult<Any> {
        // No mapping step, so the caller receives whatever callService returns.
        return callService(true) { loyaltyApi.updateCampaignConsent(BaseRequest(request)) }
    }
}
