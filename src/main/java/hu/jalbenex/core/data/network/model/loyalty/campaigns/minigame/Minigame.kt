/*
 * Models a loyalty campaign of the minigame kind, decoded from JSON by a Moshi-generated adapter.
 * It carries the shared campaign fields plus minigameAttributes and loyaltyProgramMemberId. Each
 * overridden field is passed to the Campaign constructor by position, so both lists must stay in
 * the same order.
 */
package hu.jalbenex.core.data.network.model.loyalty.campaigns.minigame

import app.di.AutoLoginModel
import hu.jalbenex.core.data.network.model.loyalty.campaigns.Campaign
import hu.jalbenex.core.data.network.model.loyalty.campaigns.CampaignStatus
import hu.jalbenex.core.data.network.model.loyalty.campaigns.CampaignViewType
import hu.jalbenex.core.data.network.model.loyalty.campaigns.ChallengeType
import java.io.Serializable
import com.squareup.moshi.JsonClass

/**
 * The two nulls after availableInMainScreen fill Campaign parameters that this model never takes
 * from JSON. Java serialization of this object also serializes minigameAttributes, so
 * MinigameAttributes has to be Serializable too.
 */
@JsonClass(generateAdapter = true)
data class Minigame(
    override val campaignDateFrom: Long,
    override val campaignDateTo: Long,
    override val campaignDescription: String?,
    override val campaignGroupName: ChallengeType,
    override val campaignId: String,
    override val campaignName: String,
    override val category: String?,
    override val completedCredits: Int?,
    override val memberCompletionDate: Long?,
    override val mileStoneDescription: String?,
    override val mileStoneName: String?,
    override val requiredCredits: Int?,
    override val status: CampaignStatus,
    override val viewType: CampaignViewType,
    override val availableInMainScreen: Boolean,
    override val iconUrl: String?,
    val minigameAttributes: MinigameAttributes,
    val loyaltyProgramMemberId: String,
) : Campaign(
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
    iconUrl,
), Serializable, AutoLoginModel
