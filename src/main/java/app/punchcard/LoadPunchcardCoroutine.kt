package app.punchcard

import app.remote.ServiceResult
import hu.jalbenex.core.domain.model.Punchcard

internal suspend fun PunchcardRepository.loadPunchcard(
    challengeId: String
): ServiceResult<Punchcard> =
    loyaltyInteractor.getLoyaltyMember().map(PunchcardCampaignMapper(this, challengeId))

/** The punchcard of the challenge [challengeId], as the punchcard screen asks for it. */
internal suspend fun PunchcardRepository.getPunchcard(challengeId: String): ServiceResult<Punchcard> =
    loadPunchcard(challengeId)
