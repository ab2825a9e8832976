/*
 * The common campaign model, decoded from JSON by Moshi and Serializable. AgencyGame extends it
 * and passes null for the completion counts and iconUrl.
 */
package hu.jalbenex.core.data.network.model.loyalty.campaigns

import java.io.Serializable

import com.squareup.moshi.JsonClass

/**
 * Every property is open so subclasses can override it. Only isSpecialOffer has a default, false,
 * which applies whenever a caller omits it, as AgencyGame does.
 */
@JsonClass(generateAdapter = true)
open class Campaign(
    open val campaignDateFrom: Long,
    open val campaignDateTo: Long,
    open val campaignDescription: String?,
    open val campaignGroupName: ChallengeType,
    open val campaignId: String,
    open val campaignName: String,
    open val category: String?,
    open val completedCredits: Int?,
    open val memberCompletionDate: Long?,
    open val mileStoneDescription: String?,
    open val mileStoneName: String?,
    open val requiredCredits: Int?,
    open val status: CampaignStatus,
    open val viewType: CampaignViewType,
    open val availableInMainScreen: Boolean,
    open val campaignCompletionCount: Int?,
    open val campaignCompletionMaxCount: Int?,
    open val iconUrl: String?,
    open val isSpecialOffer: Boolean = false
) : Serializable
