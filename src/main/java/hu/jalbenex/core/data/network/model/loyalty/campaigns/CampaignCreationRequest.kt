/*
 * Request body pairing a campaign id with a loyalty program member id, both non-null.
 */
package hu.jalbenex.core.data.network.model.loyalty.campaigns

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CampaignCreationRequest(
    val campaignId: String,
    val loyaltyProgramMemberId: String,
)
