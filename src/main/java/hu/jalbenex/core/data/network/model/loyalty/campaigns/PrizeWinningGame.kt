package hu.jalbenex.core.data.network.model.loyalty.campaigns

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PrizeWinningGame(
    startTime: Long,
    endTime: Long,
    title: String?,
    campaignGroupName: ChallengeType,
    campaignId: String,
    campaignName: String,
    subtitle: String?,
    points: Int?,
    limit: Long?,
    shortDescription: String?,
    longDescription: String?,
    order: Int?,
    status: CampaignStatus,
    viewType: CampaignViewType,
    isFeatured: Boolean,
    val prizeWinningGame: PrizeWinningGameExt,
) : Campaign(
    startTime = startTime,
    endTime = endTime,
    title = title,
    campaignGroupName = campaignGroupName,
    campaignId = campaignId,
    campaignName = campaignName,
    subTitle = subtitle,
    points = points,
    limit = limit,
    shortDescription = shortDescription,
    longDescription = longDescription,
    order = order,
    status = status,
    viewType = viewType,
    isFeatured = isFeatured,
    null,
    null,
    null,
)
