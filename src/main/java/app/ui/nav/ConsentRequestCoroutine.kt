/*
 * Sends a campaign consent update through the held loyalty interactor, always with consent set to
 * false. The campaign parameter fills campaignCrmId and the consent parameter fills campaignId.
 */
package app.ui.nav

import hu.jalbenex.core.data.network.model.loyalty.campaigns.CampaignConsentRequest
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.consentRequest(
    interactor: LoyaltyInteractorHolder,
    campaign: String,
    consent: String
) = interactor.loyaltyInteractor.updateCampaignConsent(
    CampaignConsentRequest(
        campaignCrmId = campaign,
        campaignId = consent,
        consent = false
    )
)
