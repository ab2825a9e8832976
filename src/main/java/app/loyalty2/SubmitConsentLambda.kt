/*
 * Builds a consent request for one campaign and sends it through the handler's interactor on each
 * call, returning the result untyped.
 */
package app.loyalty2

import hu.jalbenex.core.data.network.model.loyalty.campaigns.CampaignConsentRequest

/** Submits a campaign consent request through the handler's interactor. */
class SubmitConsentLambda(
    private val handler: LoyaltyConsentHandler,
    private val campaignId: String,
    private val consentCode: String
) {
    /**
     * Removal notification is always turned off for these requests.
     */
    suspend operator fun invoke(): Any? = handler.loyaltyInteractor.updateCampaignConsent(
        CampaignConsentRequest(
            id = campaignId,
            consent = consentCode,
            shouldNotifyOnRemoval = false
        )
    )
}
