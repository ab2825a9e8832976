package hu.jalbenex.core.ui.pwg.consent

import app.quavitix.consent.ConsentInteractors
import app.remote.ServiceResult
import hu.jalbenex.core.data.network.model.loyalty.campaigns.CampaignConsentRequest
import hu.jalbenex.core.data.network.model.loyalty.campaigns.CampaignCreationRequest

// The server calls of the prize winning game consent screen.

/** Gives the customer's consent to the campaign known by its CRM id [campaignCrmId] and its id [campaignId]. */
internal suspend fun ConsentInteractors.campaignConsent(campaignCrmId: String, campaignId: String): ServiceResult<Any> =
    loyaltyInteractor.updateCampaignConsent(CampaignConsentRequest(campaignCrmId, campaignId, consent = true))

/** The loyalty program member id of the customer, read from the server; no content when the customer has none. */
internal suspend fun ConsentInteractors.fetchCustomer(): ServiceResult<String> =
    customerInteractor.getCustomer(forceRemote = true).map { it.loyaltyProgramMemberId }

/** Makes the loyalty program member [loyaltyProgramMemberId] a participant of the campaign [campaignId]. */
internal suspend fun ConsentInteractors.createCampaign(campaignId: String, loyaltyProgramMemberId: String): ServiceResult<Any> =
    loyaltyInteractor.createCampaign(CampaignCreationRequest(campaignId, loyaltyProgramMemberId))
