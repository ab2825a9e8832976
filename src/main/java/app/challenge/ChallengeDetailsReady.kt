package app.challenge

import hu.jalbenex.core.domain.model.ChallengeDetails

/** Challenge részletei betöltve. */
data class ChallengeDetailsReady(val data: ChallengeDetails)
    : ChallengeDetailsState()
