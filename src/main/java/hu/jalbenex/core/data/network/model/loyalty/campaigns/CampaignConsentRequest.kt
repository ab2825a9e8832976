/*
 * A Moshi-serialisable payload that pairs a consent flag with a campaign's campaignCrmId and
 * campaignId.
 */
package hu.jalbenex.core.data.network.model.loyalty.campaigns

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CampaignConsentRequest(
    val campaignCrmId: String,
    val campaignId: String,
    val consent: Boolean,
)
