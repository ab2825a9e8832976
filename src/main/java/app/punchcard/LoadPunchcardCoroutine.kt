package app.punchcard

import app.remote.ServiceResult
import hu.jalbenex.core.domain.model.Punchcard

internal suspend fun PunchcardRepository.loadPunchcard(
    challengeId: String
): ServiceResult<Punchcard> =
    loyaltyInteractor.getLoyaltyMember().map(PunchcardCampaignMapper(this, challengeId))
