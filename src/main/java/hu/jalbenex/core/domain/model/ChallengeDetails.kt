/*
 * Immutable detail view of a challenge, built from a network Campaign by the fromCampaign factory.
 * The factory copies fields one to one, mapping the campaign group name to the challenge type and
 * wrapping the date values in Date.
 */
package hu.jalbenex.core.domain.model

import hu.jalbenex.core.data.network.model.loyalty.campaigns.Campaign
import hu.jalbenex.core.data.network.model.loyalty.campaigns.ChallengeType
import java.util.Date

data class ChallengeDetails(
    val id: String,
    val type: ChallengeType,
    val title: String,
    val description: String?,
    val validFrom: Date,
    val validTo: Date,
    val campaignCompletionCount: Int?,
    val campaignCompletionMaxCount: Int?,
    val iconUrl: String?,
    val isSpecialOffer: Boolean = false
) {
    companion object {
        /**
         * Copies the description, completion counts and icon URL as they are, so nulls stay null,
         * unlike ChallengeItem.fromCampaign, which fills in defaults.
         */
        @JvmStatic
        fun fromCampaign(campaign: Campaign) =
            ChallengeDetails(
                id = campaign.campaignId,
                type = campaign.campaignGroupName,
                title = campaign.campaignName,
                description = campaign.campaignDescription,
                validFrom = Date(campaign.campaignDateFrom),
                validTo = Date(campaign.campaignDateTo),
                campaignCompletionCount = campaign.campaignCompletionCount,
                campaignCompletionMaxCount = campaign.campaignCompletionMaxCount,
                iconUrl = campaign.iconUrl,
                isSpecialOffer = campaign.isSpecialOffer
            )
    }
}
