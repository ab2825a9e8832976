/*
 * List-row model for a challenge, derived from a network Campaign and wrapped as active or
 * completed. fromCampaign normalises nullable credits, chooses which date to show and clamps
 * progress. The item then builds deferred analytics visibility events from its own title and id.
 */
package hu.jalbenex.core.domain.model

import app.analytics2.events.BaseOfferEventData
import app.analytics2.VisibilityEvent
import app.di.AutoLoginModel
import hu.jalbenex.core.data.network.model.loyalty.campaigns.Campaign
import hu.jalbenex.core.data.network.model.loyalty.campaigns.CampaignStatus
import hu.jalbenex.core.data.network.model.loyalty.campaigns.CampaignViewType
import hu.jalbenex.core.data.network.model.loyalty.campaigns.ChallengeType
import hu.jalbenex.core.util.analytics.event.BaseOfferEvent
import java.util.Date

data class ChallengeItem(
    val id: String,
    val type: ChallengeType,
    val title: String,
    val subtitle: String,
    val validity: Date,
    val active: Boolean,
    val collectable: Boolean,
    val completedCredits: Int,
    val requiredCredits: Int,
    val viewType: CampaignViewType,
    val campaignCompletionCount: Int?,
    val campaignCompletionMaxCount: Int?,
    val iconUrl: String?,
    val isSpecialOffer: Boolean = false
) : AutoLoginModel {

    /**
     * Returns a lambda rather than an event, so the event data is built only when the caller
     * invokes it; location and position are captured at creation time.
     */
    fun getOfferVisibleEventCreator(
        location: BaseOfferEvent.Location,
        position: Int
    ): () -> VisibilityEvent {
        return {
            // Challenges are always reported with isCouponAvailable false and the challenge offer
            // type.
            BaseOfferEventData(
                offerType = BaseOfferEvent.OfferType.challenge,
                offerName = title,
                offerID = id,
                location = location,
                position = position,
                isCouponAvailable = false
            )
        }
    }

    data class Credit(val pending: Boolean, val finished: Boolean = false) : AutoLoginModel

    companion object {
        @JvmStatic
        fun fromCampaign(campaign: Campaign): WrappedChallengeItem = campaign.run {
            // Missing credit counts become 0, so a campaign with no credit data has required 0 and
            // is not collectable.
            val completedCredit = completedCredits ?: 0
            val requiredCredit = requiredCredits ?: 0
            val id = campaignId
            val type = campaignGroupName
            val title = campaignName
            val subtitle = campaignDescription ?: ""
            // A completed campaign with a member completion date shows that date; every other
            // case, including completed without a date, shows the campaign end date.
            val validity = if (status == CampaignStatus.Completed && memberCompletionDate != null) {
                Date(memberCompletionDate!!)
            } else {
                Date(campaignDateTo)
            }
            val active = campaign.status == CampaignStatus.Active
            // Only challenges needing two or more credits count as collectable; required 1 gives
            // false.
            val collectable = requiredCredit > 1
            val viewType = this.viewType

            val challengeItem = ChallengeItem(
                id = id,
                type = type,
                title = title,
                subtitle = subtitle,
                validity = validity,
                active = active,
                collectable = collectable,
                completedCredits = if (completedCredit > requiredCredit) requiredCredit else completedCredit,
                requiredCredits = requiredCredit,
                viewType = viewType,
                campaignCompletionCount = campaignCompletionCount,
                campaignCompletionMaxCount = campaignCompletionMaxCount,
                iconUrl = iconUrl,
                isSpecialOffer = isSpecialOffer
            )

            // Only the Active status yields ActiveChallengeItem; every other status becomes
            // CompletedChallengeItem.
            if (status == CampaignStatus.Active) ActiveChallengeItem(challengeItem)
            else CompletedChallengeItem(challengeItem)
        }
    }
}
