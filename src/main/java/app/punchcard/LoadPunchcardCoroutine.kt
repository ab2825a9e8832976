package app.punchcard

import app.remote.InteractorResult
import hu.jalbenex.core.domain.model.Punchcard

internal suspend fun PunchcardRepository.loadPunchcard(
    challengeId: String
): InteractorResult<Punchcard?> =
    loyaltyInteractor.getLoyaltyMember().map(PunchcardCampaignMapper(this, challengeId))
