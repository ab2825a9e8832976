/*
 * Maps a network Campaign into an immutable punchcard model, with Stamp as a separate pairing of a
 * challenge type and a pending flag. fromCampaign copies most fields across unchanged, turns
 * missing credit counts into zero and limits completed credits to the required count, while the
 * caller supplies animateStampCount.
 */
package hu.jalbenex.core.domain.model

import app.di.AutoLoginModel
import hu.jalbenex.core.data.network.model.loyalty.campaigns.Campaign
import hu.jalbenex.core.data.network.model.loyalty.campaigns.ChallengeType
import java.util.Date

data class Punchcard(
    val id: String,
    val type: ChallengeType,
    val title: String,
    val description: String?,
    val validFrom: Date,
    val validTo: Date,
    val completedCredits: Int,
    val requiredCredits: Int,
    val animateStampCount: Int,
    val campaignCompletionCount: Int?,
    val campaignCompletionMaxCount: Int?,
    val iconUrl: String?,
    val isSpecialOffer: Boolean = false
) {
    data class Stamp(val type: ChallengeType, val pending: Boolean) : AutoLoginModel

    companion object {
        @JvmStatic
        fun fromCampaign(campaign: Campaign, animateStampCount: Int): Punchcard {
            // A null completed count becomes 0, so a campaign without reported progress yields 0
            // completed credits.
            val completedCredits = campaign.completedCredits ?: 0
            // With a null required count this is 0, and the cap below then forces completed
            // credits to 0 as well; for example 12 completed against 10 required gives 10.
            val requiredCredits = campaign.requiredCredits ?: 0
            return Punchcard(
                id = campaign.campaignId,
                type = campaign.campaignGroupName,
                title = campaign.campaignName,
                description = campaign.campaignDescription,
                validFrom = Date(campaign.campaignDateFrom),
                validTo = Date(campaign.campaignDateTo),
                // completed credits may exceed the required ones, so they are capped
                completedCredits = if (completedCredits > requiredCredits) requiredCredits else completedCredits,
                requiredCredits = requiredCredits,
                animateStampCount = animateStampCount,
                campaignCompletionCount = campaign.campaignCompletionCount,
                campaignCompletionMaxCount = campaign.campaignCompletionMaxCount,
                iconUrl = campaign.iconUrl,
                isSpecialOffer = campaign.isSpecialOffer
            )
        }
    }
}
