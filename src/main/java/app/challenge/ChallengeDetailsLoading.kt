package app.challenge

/** Challenge be töltése folyamatban. */
object ChallengeDetailsLoading : ChallengeDetailsState()
