package app.challenge

import hu.jalbenex.core.domain.model.ChallengeDetails

/** Challenge részletei betöltve. */
data class ChallengeDetailsReady(val data: ChallengeDetails)
    : ChallengeDetailsState() {

    /** The loaded challenge, under the name the details screen reads it by. */
    val details: ChallengeDetails get() = data
}
