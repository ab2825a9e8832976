/*
 * A Campaign subtype that adds one extra object, agencyGame. Every other constructor argument is
 * passed on to Campaign unchanged.
 */
package hu.jalbenex.core.data.network.model.loyalty.campaigns

import com.squareup.moshi.JsonClass

/**
 * The three trailing nulls fill Campaign's campaignCompletionCount, campaignCompletionMaxCount and
 * iconUrl, so an AgencyGame never carries them. The omitted isSpecialOffer keeps its default of
 * false.
 */
@JsonClass(generateAdapter = true)
class AgencyGame(
    campaignDateFrom: Long,
    campaignDateTo: Long,
    campaignDescription: String?,
    campaignGroupName: ChallengeType,
    campaignId: String,
    campaignName: String,
    category: String?,
    completedCredits: Int?,
    memberCompletionDate: Long?,
    mileStoneDescription: String?,
    mileStoneName: String?,
    requiredCredits: Int?,
    status: CampaignStatus,
    viewType: CampaignViewType,
    availableInMainScreen: Boolean,
    val agencyGame: AgencyGameExt

) :
    Campaign(
        campaignDateFrom,
        campaignDateTo,
        campaignDescription,
        campaignGroupName,
        campaignId,
        campaignName,
        category,
        completedCredits,
        memberCompletionDate,
        mileStoneDescription,
        mileStoneName,
        requiredCredits,
        status,
        viewType,
        availableInMainScreen,
        null,
        null,
        null
    )
