/*
 * Maps a loyalty member response to the punchcard of one campaign, acting as the mapping function
 * inside loadPunchcard. It yields null when no campaign id equals challengeId.
 */
package app.punchcard

import hu.jalbenex.core.data.network.model.loyalty.LoyaltyMemberResponse
import hu.jalbenex.core.domain.model.Punchcard

class PunchcardCampaignMapper(
    val repository: PunchcardRepository,
    val challengeId: String,
) : (LoyaltyMemberResponse) -> Punchcard? {
    override fun invoke(response: LoyaltyMemberResponse): Punchcard? {
        return response.campaigns.campaigns.firstOrNull { it.campaignId == challengeId }?.let {
            val completed = it.completedCredits ?: 0
            // Null completed credits and a missing stored animated count both count as 0.
            val alreadyAnimated = repository.persistentDataSource
                .punchcardStampData
                .getAlreadyAnimatedStampsForPunchcard(it.campaignId) ?: 0
            // Only stamps not yet animated are animated, within 0..completed.
            val animateStampCount = (completed - alreadyAnimated).coerceIn(0, completed)
            // With 5 completed and 3 already animated, 2 stamps animate. A stored 7 gives 0, and
            // nothing stored gives 5.
            Punchcard.fromCampaign(it, animateStampCount)
        }
    }
}
