package hu.jalbenex.core.data.network.model.loyalty.campaigns

import xc.g_2

@g_2(generateAdapter = true)
class CampaignConsentRequest(
    val campaignCrmId: String,
    val campaignId: String,
    val consent: Boolean,
)
