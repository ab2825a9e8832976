package app.challenge

import app.remote.ServiceResult
import hu.jalbenex.core.domain.model.ChallengeDetails

/**
 * API hívás egy challenge anyagainak betöltésére.
 *
 * @param challengeId
 * A betöltendő challenge azonosítója
 */
suspend fun ChallengeLoyaltyHolder.loadChallengeDetails(
    challengeId: String
): ServiceResult<ChallengeDetails?> {
    val result = loyaltyInteractor
        .getLoyaltyMember()
    return result.map(
        CampaignByIdFinder(challengeId)
    )
}
