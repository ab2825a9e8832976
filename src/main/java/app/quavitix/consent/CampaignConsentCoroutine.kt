/*
 * Sends a campaign consent request that always grants consent, with the campaign id as the
 * external id and the consent text.
 */
package app.quavitix.consent

import hu.jalbenex.core.data.network.model.loyalty.campaigns.CampaignConsentRequest

suspend fun ConsentInteractors.consentToCampaign(campaignId: String, consentText: String) =
    loyaltyInteractor.updateCampaignConsent(
        CampaignConsentRequest(
            externalId = campaignId,
            consentText = consentText,
            consent = true
        )
    )
