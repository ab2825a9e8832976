package hu.jalbenex.core.ui.pwg.tracking

import android.view.View
import app.loyalty2.LoyaltyConsentHandler
import app.loyalty2.PrizeWinningGameViewHolder
import app.remote.ServiceResult
import hu.jalbenex.core.data.network.model.loyalty.campaigns.CampaignConsentRequest

// Withdraws the customer's consent to the campaign [campaignCrmId] / [campaignId] on the server.
internal suspend fun LoyaltyConsentHandler.submitConsent(campaignCrmId: String, campaignId: String): ServiceResult<Any> =
    loyaltyInteractor.updateCampaignConsent(CampaignConsentRequest(campaignCrmId, campaignId, consent = false))

// Shows or hides the screen's error message.
internal fun PrizeWinningGameViewHolder.setErrorVisibility(visible: Boolean) {
    remoteMessage.visibility = if (visible) View.VISIBLE else View.GONE
}
