package agencytracking

import app.remote.LoyaltyInteractor
import app.remote.ServiceResult
import hu.jalbenex.core.data.network.model.loyalty.campaigns.CampaignConsentRequest

// Talks to the loyalty back end for the agency game tracking screen.
class AgencyTrackingPresenter(
    val loyaltyInteractor: LoyaltyInteractor
) {
    // Withdraws the customer's consent to the campaign, which takes them out of the game.
    suspend fun revokeCampaignConsent(campaignCrmId: String, campaignId: String): ServiceResult<Any> =
        loyaltyInteractor.updateCampaignConsent(
            CampaignConsentRequest(
                campaignCrmId = campaignCrmId,
                campaignId = campaignId,
                consent = false,
            )
        )
}
