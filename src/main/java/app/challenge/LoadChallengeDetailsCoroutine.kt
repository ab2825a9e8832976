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
): ServiceResult<ChallengeDetails> {
    val result = loyaltyInteractor
        .getLoyaltyMember()
    return result.map(
        CampaignByIdFinder(challengeId)
    )
}

/** The challenge with [challengeId] from the loyalty member's campaigns, as the challenge details screen asks for it. */
suspend fun ChallengeLoyaltyHolder.challengeDetails(challengeId: String): ServiceResult<ChallengeDetails> =
    loadChallengeDetails(challengeId)
