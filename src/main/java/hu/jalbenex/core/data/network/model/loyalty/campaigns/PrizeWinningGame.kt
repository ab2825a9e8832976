/*
 * Describes a prize-winning game as a kind of Campaign. Its constructor forwards the shared
 * campaign fields to Campaign and always sets campaignCompletionCount, campaignCompletionMaxCount
 * and iconUrl to null. The only extra property is prizeWinningGame, which holds the game details.
 * Parameters without val are not stored here and are only passed up.
 */
package hu.jalbenex.core.data.network.model.loyalty.campaigns

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PrizeWinningGame(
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
    val prizeWinningGame: PrizeWinningGameExt,
) : Campaign(
    campaignDateFrom = campaignDateFrom,
    campaignDateTo = campaignDateTo,
    campaignDescription = campaignDescription,
    campaignGroupName = campaignGroupName,
    campaignId = campaignId,
    campaignName = campaignName,
    category = category,
    completedCredits = completedCredits,
    memberCompletionDate = memberCompletionDate,
    mileStoneDescription = mileStoneDescription,
    mileStoneName = mileStoneName,
    requiredCredits = requiredCredits,
    status = status,
    viewType = viewType,
    availableInMainScreen = availableInMainScreen,
    campaignCompletionCount = null,
    campaignCompletionMaxCount = null,
    iconUrl = null,
)
