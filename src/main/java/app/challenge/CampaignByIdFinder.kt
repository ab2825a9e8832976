/*
 * Picks one challenge out of a loyalty-member response by campaign id; loadChallengeDetails passes
 * it to map on the loyalty-member result.
 */
package app.challenge

import hu.jalbenex.core.data.network.model.loyalty.LoyaltyMemberResponse
import hu.jalbenex.core.domain.model.ChallengeDetails

class CampaignByIdFinder(

    /** A betöltendő challenge azonosítója */
    private val challengeId: String

) : Function1<LoyaltyMemberResponse, ChallengeDetails?> {
    override fun invoke(value: LoyaltyMemberResponse): ChallengeDetails? {
        // Only the first matching campaign is used, so duplicate ids resolve to the earliest; no
        // match yields null.
        val firstOrNull = value.campaigns.campaigns.firstOrNull { it.campaignId == challengeId }
        return if (firstOrNull == null) {
            null
        } else {
            ChallengeDetails.Companion.fromCampaign(firstOrNull)
        }
    }

}
